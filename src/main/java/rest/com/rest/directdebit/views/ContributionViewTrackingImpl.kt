/*
 * Sends every contribution tap as a "contributions" custom event. A single "cta" parameter names
 * the tap. The sink defaults to FirebaseAnalyticsTracker and can be replaced, for example in
 * tests.
 */
package rest.com.rest.directdebit.views

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class ContributionViewTrackingImpl constructor(private val service: EventSink = FirebaseAnalyticsTracker()) : ContributionViewTracking {
    private fun sendCtaEvent(string: String) {
        service.logCustomEvent("contributions", hashMapOf("cta" to string))
    }


    override fun trackEditCTA() {
        sendCtaEvent("edit_direct_debit")
    }

    override fun trackCancelCTA() {
        sendCtaEvent("cancel_direct_debit")
    }

    /**
     * The event string is passed through unchanged, for example "cancel_confirm_yes" from the
     * presenter.
     */
    override fun trackCancelConfirmationCTA(event: String) {
        sendCtaEvent(event)
    }

}
