/*
 * Declares a single hook for recording an acceptance; TermsPresenter calls it after terms are
 * accepted.
 */
package rest.com.rest.login

interface AnalyticsTracker {
    fun trackAcceptance()
}
