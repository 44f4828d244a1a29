/*
 * Builds a passport verification request from the latest form values and sends it through the
 * SuperMatch service. Form values come from the inherited result LiveData, falling back to the
 * empty default, while date of birth and surname come from the session profile.
 */
package rest.com.rest.supermatch.kyc.document.form.passport

import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.SuperMatchService
import rest.com.rest.model.Gender
import rest.com.rest.supermatch.identity.fields.ApiViewModel
import rest.com.rest.supermatch.network.model.PassportVerificationRequest

class PassportFormViewModel(
        private val service: SuperMatchService = ServiceLocator.getSuperMatchService()
) : ApiViewModel<KycPassportData>(),
        PassportFormView {

    private fun passportVerificationRequest(confirmed: Boolean): PassportVerificationRequest {
        return PassportVerificationRequest(
                isNonAustralianPassport = confirmed,
                gender = genderCode,
                passportNumber = formData.passportNumber,
                dob = formData.superMatchMember.formattedDob,
                givenName = formData.firstName,
                surname = formData.superMatchMember.familyName,
                middleName = middleNameOrNull
        )
    }

    private val genderCode: String?
        get() = when (formData.gender) {
            Gender.MALE -> "M"
            Gender.FEMALE -> "F"
            else -> null
        }

    /**
     * A blank middle name, such as one made only of spaces, is sent as null rather than as text.
     */
    private val middleNameOrNull: String?
        get() = if (formData.middleName.isNotBlank()) formData.middleName else null

    private val formData: KycPassportData
        get() = result.value ?: KycPassportData.default

    override fun submit(confirmed: Boolean) {
        // The inherited request helper supplies the lambda argument that is passed to execute
        // together with the built request.
        request { service.execute(passportVerificationRequest(confirmed), it) }
    }
}
