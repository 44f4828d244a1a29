/*
 * Implements TrackingReporter by forwarding each call to AnalyticsTracker. Custom events are
 * logged under the "supermatch" or "message_us" name, with a single "tooltip" or "cta" key holding
 * the value.
 */
package rest.com.rest.supermatch.tracking

import rest.com.rest.analytics.AnalyticsTracker

class TrackingReporterImpl(private val analytics: AnalyticsTracker) : TrackingReporter {

    private var currentScreen: String = ""

    override fun setScreen(screen: String) {
        currentScreen = screen
        // An empty name is stored but not logged, so setScreen("") clears the current screen
        // without sending a view.
        if (currentScreen.isNotEmpty()) {
            analytics.logViewItemName(currentScreen)
        }
    }

    override fun trackTooltip(value: String) {
        analytics.logCustomEvent(
            "supermatch",
            hashMapOf("tooltip" to value)
        )
    }

    override fun trackCompliance(source: SuperMatchComplianceTracking.EventSource) {
        // A new tracker is built on each call and never registered with a lifecycle, so the event
        // is sent right away instead of on ON_START.
        SuperMatchComplianceTracking(source).sendTracking()
    }

    override fun trackScreenView(screenName: String) {
        analytics.logViewItemName(screenName)
    }

    override fun trackAction(action: String) {
        analytics.logSupermatchItem(action)
    }

    override fun trackCta(value: String) {
        analytics.logCustomEvent("supermatch", hashMapOf("cta" to value) )
    }

    override fun trackMessageCta(value: String) {
        analytics.logCustomEvent("message_us", hashMapOf("cta" to value))
    }

    override fun trackDetail(details: Map<String, String>) {
        analytics.logViewItems(details)
    }
}
