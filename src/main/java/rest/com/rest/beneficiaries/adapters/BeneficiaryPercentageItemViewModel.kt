/*
 * Formats one Beneficiary's fields into the text shown on a percentage row. Relationship
 * descriptions are looked up in ReferenceDataCache and dates are reformatted through Util, while
 * the row type is passed through unchanged.
 */
package rest.com.rest.beneficiaries.adapters

import rest.com.rest.beneficiaries.models.Beneficiary
import rest.com.rest.util.ReferenceDataCache
import rest.com.rest.util.Util

data class BeneficiaryPercentageItemViewModel(
    private val beneficiary: Beneficiary,
    val type: String
) {

    fun getPercentageText(): String {
        return beneficiary.percentage.toInt().toString()
    }

    fun getFormattedRelationship(): String {
        val relationshipCode = beneficiary.relationshipCode
        return ReferenceDataCache.getRelationshipDescription(relationshipCode).capitalize()
    }

    fun getFormattedExpiryDate(): String {
        val expiryDate = beneficiary.expiryDate

        // A blank or whitespace-only date shows NA instead of reaching the parser, and a date such
        // as 2030-01-31 becomes 31/01/2030.
        return if (expiryDate.isBlank()) {
            "NA"
        } else {
            val currentDatePattern = "yyyy-MM-dd"
            val desiredDatePattern = "dd/MM/yyyy"
            Util.changeDateFormat(beneficiary.expiryDate, currentDatePattern, desiredDatePattern)
        }
    }

    fun getFullName(): String =
        beneficiary.givenNames + " " + beneficiary.familyName

    fun getAddressStatus(): String {
        val addressProvided = beneficiary.address.isProvided()
        return if (addressProvided) "Provided" else "Not provided"
    }

}
