/*
 * Holds the address form's state in one of two modes chosen by isManualInput: typed street fields
 * plus a suburb lookup, or a single looked-up address. Postcode, state and suburb name come from
 * suburbLookUp, while id and full address come from addressLookUp, and a missing lookup yields
 * empty strings. Display text and completeness are derived from whichever mode is active, and
 * equality compares all constructor fields.
 */
package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.StringRes
import java.util.Locale
import rest.com.rest.R
import rest.com.rest.supermatch.network.model.Address
import rest.com.rest.supermatch.network.model.Suburb
import rest.com.rest.util.validation.InputValidators

/**
 * Will hold the local user's input detail
 */
data class KycCheckDetailsData(
        val unitNumber: String = "",
        val streetNumber: String = "",
        val streetName: String = "",
        val suburbLookUp: Suburb? = null,
        val addressLookUp: Address? = null,
        val isManualInput: Boolean = false,
        val isPostalAddress: Boolean = false) {

    /**
     * Empty until a suburb has been chosen.
     */
    val postCode: String
        get() = suburbLookUp?.postCode ?: ""

    val state: String
        get() = suburbLookUp?.state ?: ""

    val suburbName: String
        get() = suburbLookUp?.name ?: ""

    val fullAddress: String
        get() = addressLookUp?.fullAddress ?: ""

    val addressId: String
        get() = addressLookUp?.id ?: ""

    /**
     * Declared in the body rather than the constructor, so it is left out of equals and copy.
     */
    val country: String = "Australia"

    /**
     * For example, unit "3", street "12", name "Main St", suburb "Carlton", state "VIC" and
     * postcode "3053" give "3/12 MAIN ST CARLTON VIC 3053". Without a unit the "/" prefix is
     * dropped, and empty later parts leave extra spaces.
     */
    val displayAddress: String
        get() =
            if (isManualInput) "${if (unitNumber.isNotEmpty()) "$unitNumber/" else ""}${streetNumber.plus(
                    " ")}${streetName.plus(" ")}${suburbName.plus(" ")}${state.plus(
                    " ")}$postCode".uppercase(
                    Locale.ROOT)
            else fullAddress

    /**
     * Picks the message variant by whether the postal address is updated too.
     */
    @get:StringRes
    val addressUpdateMessageRes: Int
        get() =
            if (isPostalAddress) R.string.your_residential_and_postal_address_will_be_updated
            else R.string.your_residential_address_will_be_updated

    /**
     * All five checks must pass, and the unit number is never checked.
     */
    fun isValidManualAddress(): Boolean =
            InputValidators.isNotBlankValue(streetNumber) && InputValidators.isNotBlankText(streetName)
                    && InputValidators.isNotBlankEntry(suburbName) && InputValidators.isNotBlankInput(state)
                    && InputValidators.isNotBlank(postCode)


    /**
     * Needs both the id and the text of the lookup, so it is false when addressLookUp is null.
     */
    val isLookupAddressComplete: Boolean
        get() = addressId.isNotEmpty() && fullAddress.isNotEmpty()

    /*Based on [isManualInput], switches between manual or lookup form validation*/
    fun isComplete(): Boolean =
            if (isManualInput) isValidManualAddress() else isLookupAddressComplete

    /**
     * Holds the default empty instance
     */
    companion object{
        /**
         * Default empty object
         */
        private val EMPTY = KycCheckDetailsData()

        /**
         * Returns the same instance on every call, and it equals any new KycCheckDetailsData()
         * built with defaults.
         */
        fun getEmpty() = EMPTY
    }

}
