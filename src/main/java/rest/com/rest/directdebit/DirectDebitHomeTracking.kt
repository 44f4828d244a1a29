/*
 * Reports which direct-debit home tab was picked, by its key.
 */
package rest.com.rest.directdebit

interface DirectDebitHomeTracking {
    fun trackDirectDebitTabSelected(value: String)
}
