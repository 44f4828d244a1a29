/*
 * Reports bank details taps as a "contributions" custom event through an EventSink, which is a
 * FirebaseAnalyticsTracker unless another sink is injected.
 */
package rest.com.rest.directdebit.bankdetails

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class BankDetailsViewTrackingImpl(private val service: EventSink = FirebaseAnalyticsTracker()) :
    BankDetailsViewTracking {
    /**
     * Every CTA is logged under the same event name, with its value in the "cta" key.
     */
    private fun sendCtaEvent(value: String) {
        service.logCustomEvent(
            "contributions",
            hashMapOf(Pair("cta", value))
        )
    }

    override fun trackEditIconCTA() {
        sendCtaEvent("edit_bank_details")
    }
}
