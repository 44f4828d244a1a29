/*
 * Declares the single analytics call for the multiple-accounts login step.
 */
package rest.com.rest.login

interface MultipleAccountsTracker {
    fun trackMultipleAccounts()
}
