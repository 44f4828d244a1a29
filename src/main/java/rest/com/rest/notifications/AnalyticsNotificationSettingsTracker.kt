/*
 * Turns notification switch changes into analytics events: each of the four public methods picks
 * its switch's enable or disable cta string and passes both to trackToggle, which logs through the
 * injected EventSink.
 */
package rest.com.rest.notifications

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

/**
 * Default arguments are evaluated per call, so each instance built without a sink creates its own
 * FirebaseAnalyticsTracker.
 */
class AnalyticsNotificationSettingsTracker(private val analytics: EventSink = FirebaseAnalyticsTracker()) :
    NotificationSettingsTracker {
    override fun trackTransactions(enabled: Boolean) =
        trackToggle(enabled, "transactions_enable", "transactions_disable")

    override fun trackRewards(enabled: Boolean) = trackToggle(enabled, "rewards_enable", "rewards_disable")
    override fun trackMessageUs(enabled: Boolean) = trackToggle(enabled, "message_us_enable", "message_us_disable")
    override fun trackGeneral(enabled: Boolean) = trackToggle(enabled, "general_enable", "general_disable")

    /**
     * Logs one event named notification_settings with a single cta param, e.g. rewards switched
     * off gives cta=rewards_disable.
     */
    private fun trackToggle(enabled: Boolean, enabledCta: String, disabledCta: String) {
        analytics.logCustomEvent(eventName = "notification_settings", params = hashMapOf("cta" to if (enabled) enabledCta else disabledCta))
    }
}
