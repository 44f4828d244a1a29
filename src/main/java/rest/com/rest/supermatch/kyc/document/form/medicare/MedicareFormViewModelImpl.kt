/*
 * Holds the Medicare card form state and turns it into a verification request. Setters pass a
 * modified copy of the state to accept, and every getter reads the state from mutableResult,
 * falling back to KycMedicareData.DEFAULT when no value is held. save builds the request inside
 * the service call from whatever state is current at that moment. Building it formats the expiry
 * by card colour, maps the colour to a one-letter code and stringifies the reference number.
 */
package rest.com.rest.supermatch.kyc.document.form.medicare

import java.util.Calendar
import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.SuperMatchService
import rest.com.rest.supermatch.identity.fields.ApiViewModel
import rest.com.rest.supermatch.network.model.MedicareCardColor
import rest.com.rest.supermatch.network.model.MedicareCardName
import rest.com.rest.supermatch.network.model.MedicareVerificationRequest
import rest.com.rest.util.extensions.formatCalendar

class MedicareFormViewModelImpl(
    private val service: SuperMatchService = ServiceLocator.getSuperMatchService()
) : ApiViewModel<KycMedicareData>(), MedicareFormViewModel {

    /**
     * Null optional name lines are sent as empty strings, while the full name always goes in the
     * first slot.
     */
    private fun buildVerificationRequest() = MedicareVerificationRequest(
        dob = state.superMatchMember.formattedDob,
        number = state.medicareNumber,
        color = colorCode,
        expiryDate = expiryText,
        referenceNumber = referenceNumber,
        name = MedicareCardName(
            first = state.fullName,
            second = state.firstOptionalLine.orEmpty(),
            third = state.secondOptionalLine.orEmpty(),
            fourth = state.thirdOptionalLine.orEmpty()
        )
    )

    private val state: KycMedicareData
        get() = mutableResult.value ?: KycMedicareData.DEFAULT

    private val expiryText: String
        get() {
            // Yellow and blue cards carry a full expiry date, other cards month and year only
            val format = when (state.color) {
                MedicareCardColor.YELLOW,
                MedicareCardColor.BLUE -> "dd/MM/yyyy"
                else -> "MM/yyyy"
            }

            // With no expiry the result is an empty string; for example, a green card expiring in
            // March 2030 gives "03/2030".
            return state.expiry?.formatCalendar(format).orEmpty()
        }

    /**
     * Only yellow, blue and green map to a code; any other value, including none, throws while the
     * request is being built.
     */
    private val colorCode: String
        get() = when (state.color) {
            MedicareCardColor.YELLOW -> "Y"
            MedicareCardColor.BLUE -> "B"
            MedicareCardColor.GREEN -> "G"
            else -> throw NullPointerException("Medicare color is null")
        }

    /**
     * Throws when no reference number has been entered; otherwise the number's string form is
     * sent.
     */
    private val referenceNumber: String
        get() = state.referenceNumber?.toString()
            ?: throw NullPointerException("Medicare reference number is null")

    override fun save() {
        request { client -> service.submitVerification(buildVerificationRequest(), client) }
    }

    fun setExpiry(expiry: Calendar) {
        // Entering an expiry turns the expiry validation flag off.
        accept(state.copy(expiry = expiry, showExpiryValidation = false))
    }

    /**
     * The validation flag is turned on only when an expiry existed before the colour change.
     */
    override fun setCardColor(color: MedicareCardColor) {
        // The expiry format depends on the colour, so a previously entered expiry is cleared
        accept(
            state.copy(
                color = color,
                expiry = null,
                showExpiryValidation = state.expiry != null
            )
        )
    }
}
