/*
 * Declares the analytics hook fired when the bank details save button is pressed.
 */
package rest.com.rest.directdebit.bankdetails

interface AddBankDetailsTracking {
    fun saveBankDetailsCTA(isAddingBankDetails: Boolean)
}
