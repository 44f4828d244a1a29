package rest.com.rest.directdebit.confirmation

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

/**
 * Analytics implementation for contribution confirmation screen events.
 *
 * Events sent to "contributions" bucket:
 * - add_direct_debit_confirm     → confirm when adding a direct debit
 * - edit_direct_debit_confirm    → confirm when editing a direct debit
 */
class ContributionConfirmationTrackingImpl(
    private val service: EventSink = FirebaseAnalyticsTracker()
) : ContributionConfirmationTracking {

    /**
     * Every CTA event goes to the "contributions" bucket with a single "cta" entry holding the
     * key.
     */
    private fun sendCtaEvent(key: String) {
        service.logCustomEvent("contributions", hashMapOf(Pair("cta", key)))
    }

    /**
     * Only the isEdit flag chooses between the edit and add event keys.
     */
    override fun trackConfirmCTA(isEdit: Boolean) {
        sendCtaEvent(if (isEdit) "edit_direct_debit_confirm" else "add_direct_debit_confirm")
    }
}
