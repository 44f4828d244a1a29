package rest.com.rest.directdebit.confirmation

/**
 * Contract for contribution confirmation screen analytics.
 */
interface ContributionConfirmationTracking {

    /**
     * Track CTA click on the contribution confirmation screen.
     * @param isEdit true if an existing direct debit is being edited.
     */
    fun trackConfirmCTA(isEdit: Boolean)
}
