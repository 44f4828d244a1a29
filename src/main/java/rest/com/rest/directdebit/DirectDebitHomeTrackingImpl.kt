/*
 * Sends a tab choice as a "contributions" custom event whose "tab" parameter holds the key,
 * through FirebaseAnalyticsTracker by default.
 */
package rest.com.rest.directdebit

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class DirectDebitHomeTrackingImpl(private val service: EventSink = FirebaseAnalyticsTracker()) : DirectDebitHomeTracking {
    override fun trackDirectDebitTabSelected(value: String) {
        service.logCustomEvent("contributions", hashMapOf("tab" to value))
    }
}
