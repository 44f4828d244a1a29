/*
 * Analytics hook fired when the bank details edit icon is tapped.
 */
package rest.com.rest.directdebit.bankdetails

interface BankDetailsViewTracking {
    fun trackEditIconCTA()
}
