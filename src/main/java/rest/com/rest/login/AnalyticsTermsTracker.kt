/*
 * Reports acceptance of updated terms as a "login" analytics event with cta accept_updated_tc,
 * sent through the injected event sink.
 */
package rest.com.rest.login

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class AnalyticsTermsTracker(
    private val analyticsService : EventSink = FirebaseAnalyticsTracker()): AnalyticsTracker {

    override fun trackAcceptance()
    {
        analyticsService.logCustomEvent("login", hashMapOf(Pair("cta", "accept_updated_tc")))
    }
}
