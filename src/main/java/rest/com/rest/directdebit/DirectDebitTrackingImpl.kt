/*
 * Each direct debit call-to-action becomes a "contributions" custom event whose "cta" parameter
 * names the tapped button. The event is sent through the injected EventSink, which defaults to the
 * Firebase tracker.
 */
package rest.com.rest.directdebit

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class DirectDebitTrackingImpl(private val service: EventSink = FirebaseAnalyticsTracker()) : DirectDebitTracking {

    private fun sendCtaEvent(value: String) {
        service.logCustomEvent("contributions", hashMapOf("cta" to value))
    }

    override fun trackContinueCTA() {
        sendCtaEvent("add_direct_debit_continue")
    }

    override fun trackMissingTFNCancel() {
        sendCtaEvent("missing_tfn_cancel")
    }

    override fun trackMissingTFNUpdateNow() {
        sendCtaEvent("missing_tfn_update_now")
    }
}
