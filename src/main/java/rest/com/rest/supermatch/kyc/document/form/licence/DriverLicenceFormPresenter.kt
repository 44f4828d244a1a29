/*
 * Holds the driver licence form data as an ApiViewModel and turns it into a
 * DriverLicenceVerificationRequest sent through SuperMatchService. setState pushes an updated copy
 * through accept, and submit builds the request from the latest value at the time of the call.
 */
package rest.com.rest.supermatch.kyc.document.form.licence

import java.util.Objects
import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.SuperMatchService
import rest.com.rest.model.State
import rest.com.rest.supermatch.identity.fields.ApiViewModel
import rest.com.rest.supermatch.network.model.DriverLicenceVerificationRequest

class DriverLicenceFormPresenter @JvmOverloads constructor(

        private val service: SuperMatchService = ServiceLocator.getSuperMatchService()
) : ApiViewModel<KycDriverLicenceData>(), DriverLicenceFormView {

    /**
     * Falls back to EMPTY when no value has been published yet.
     */
    private val formState get() = result.value ?: KycDriverLicenceData.EMPTY

    override fun setState(state: State?) = accept(formState.copy(state = state))

    override fun submit() = request { callback -> service.verifyDriverLicence(buildRequest(), callback) }

    /**
     * The card number is sent only for the six states matched by isStateWithExpiry, and it is left
     * out for QLD, VIC or no state.
     */
    private fun buildRequest() = when (isStateWithExpiry()) {

        true -> formState.run {

            DriverLicenceVerificationRequest(

                    number = licenceNumber,
                    dob = superMatchMember.formattedDob,
                    givenName = firstName,
                    cardNumber = cardNumber,
                    surname = superMatchMember.familyName,
                    middleName = licenceNumberOrNull(),
                    state = stateOrThrow() )
        }
        false -> formState.run {

            DriverLicenceVerificationRequest(

                    number = licenceNumber,
                    dob = superMatchMember.formattedDob,
                    givenName = firstName,
                    surname = superMatchMember.familyName,
                    state = stateOrThrow(),
                    middleName = licenceNumberOrNull())
        }
    }

    /**
     * Returns middleName, or null when it is null or blank, so "  " becomes null.
     */
    private fun licenceNumberOrNull() = formState.run {

        if (!middleName.isNullOrBlank()) middleName else null
    }

    /**
     * Submitting with no state name throws here, inside the request builder.
     */
    private fun stateOrThrow(): String = formState.stateName ?: throw NullPointerException("Driver licence state is null")

    private fun isStateWithExpiry() = when (formState.state) {

        State.NSW, State.ACT, State.SA, State.TAS, State.WA, State.NT -> true

        else -> false
    }
}
