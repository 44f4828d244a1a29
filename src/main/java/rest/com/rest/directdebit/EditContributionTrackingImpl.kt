/*
 * Logs the edit-contribution continue tap as a "contributions" custom event, with cta set to
 * "edit_direct_debit_continue". It is sent through an EventSink that defaults to the Firebase
 * tracker.
 */
package rest.com.rest.directdebit

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class EditContributionTrackingImpl(private val service: EventSink = FirebaseAnalyticsTracker()) : EditContributionTracking {

    private fun sendCtaEvent(value: String) {
        service.logCustomEvent("contributions", hashMapOf("cta" to value))
    }

    override fun trackContinueCTA() {
        sendCtaEvent("edit_direct_debit_continue")
    }
}
