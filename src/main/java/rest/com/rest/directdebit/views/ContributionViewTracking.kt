/*
 * Analytics hooks for the edit, cancel and cancel-confirmation taps.
 */
package rest.com.rest.directdebit.views

interface ContributionViewTracking {
    fun trackEditCTA()
    fun trackCancelCTA()

    fun trackCancelConfirmationCTA(event: String)

}
