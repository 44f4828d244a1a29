/*
 * The presenter logs the edit-contribution continue tap through this interface, which can be
 * replaced through its constructor.
 */
package rest.com.rest.directdebit

interface EditContributionTracking {
    fun trackContinueCTA()
}
