/*
 * Implements PdsTracking by sending one "login" analytics event per tap through the injected event
 * sink. Each event carries a cta parameter naming the tapped control.
 */
package rest.com.rest.login

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class PdsTrackingImpl(
    private val analyticsService : EventSink = FirebaseAnalyticsTracker()): PdsTracking
{
    // Wraps the value in a single-entry map under the key cta.
    private fun trackCta(cta : String)
    {
        analyticsService.logCustomEvent("login", hashMapOf(Pair("cta", cta)))
    }

    override fun onNextTapped() {
        trackCta("super_serious_super_stuff_next")
    }

    override fun onFsgTapped() {
        trackCta("super_serious_super_stuff_fsg")
    }

    override fun onPdsTapped() {
        trackCta("super_serious_super_stuff_pds")
    }
}
