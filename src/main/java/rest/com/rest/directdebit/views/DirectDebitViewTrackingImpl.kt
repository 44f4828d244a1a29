/*
 * Sends the add-bank call to action as a "contributions" custom event carrying a "cta" parameter
 * to an EventSink, which by default is a FirebaseAnalyticsTracker.
 */
package rest.com.rest.directdebit.views

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class DirectDebitViewTrackingImpl(private val service: EventSink = FirebaseAnalyticsTracker()) : DirectDebitViewTracking {

    override fun trackAddBankCTA() {
        sendCtaEvent("add_bank_details")
    }

    private fun sendCtaEvent(ctaName: String) {
        // Builds a new map for each call, so no parameters carry over between events.
        val reservedParams = HashMap<String, String>()
        reservedParams["cta"] = ctaName
        service.logCustomEvent("contributions", reservedParams)
    }
}
