/*
 * Immutable snapshot of the driver licence form: each input value is paired with a flag for
 * showing its validation message, and the defaults give an empty form.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import rest.com.rest.MemberSessionManager
import rest.com.rest.model.State
import rest.com.rest.supermatch.onboarding.SuperMatchMemberData

data class KycDriverLicenceData(
    val state: State? = null,
    val showStateValidation: Boolean = false,
    val licenceNumber: String = "",
    val cardNumber: String = "",
    val showCardNumberValidation: Boolean = false,
    val showLicenceNumberValidation: Boolean = false,
    val firstName: String = "",
    val showFirstNameValidation: Boolean = false,
    val middleName: String = "",
    val showMiddleNameValidation: Boolean = false,
) {
    /**
     * Declared in the body, so it is left out of equals and copy; each read fetches the current
     * profile from the session manager singleton.
     */
    val superMatchMember: SuperMatchMemberData
        get() = MemberSessionManager.getInstance().supermatchProfile

    val stateName: String?
        get() = state?.toString()


    companion object {
        // Shared all-default instance, equal to any fresh no-argument instance.
        val EMPTY = KycDriverLicenceData()
    }

}
