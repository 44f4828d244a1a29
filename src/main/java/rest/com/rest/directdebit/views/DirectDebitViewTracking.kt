/*
 * Abstraction over analytics for the add-bank call to action.
 */
package rest.com.rest.directdebit.views

interface DirectDebitViewTracking {
    fun trackAddBankCTA()
}
