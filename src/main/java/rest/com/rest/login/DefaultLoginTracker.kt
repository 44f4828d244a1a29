/*
 * Turns login-screen actions into analytics calls. Three actions log a "login" custom event
 * through the event sink, with a single "cta" parameter that names the action. trackCustomValue
 * skips that event and hands its string to the analytics tracker as a viewed item name.
 */
package rest.com.rest.login

import rest.com.rest.analytics.FirebaseAnalyticsTracker
import rest.com.rest.analytics.AnalyticsTracker
import rest.com.rest.analytics.EventSink

/**
 * Each default is its own FirebaseAnalyticsTracker instance. Callers can pass a separate sink and tracker.
 */
class DefaultLoginTracker(
        private val service: EventSink = FirebaseAnalyticsTracker(),
        private val tracking: AnalyticsTracker = FirebaseAnalyticsTracker()
) : LoginTracker {

    /**
     * Every fixed action shares the event name "login", so only the cta value tells them apart in
     * the logged data.
     */
    private fun track(cta: String) {
        service.logCustomEvent("login", hashMapOf("cta" to cta))
    }

    override fun trackCustomValue(value: String) {
        tracking.logViewItemName(value)
    }

    override fun trackCouldntFindMessageUs() {
        track("sorry_couldnt_find_you_member_number_password_message_us")
    }

    override fun trackForgotMembership() {
        track("forgot_membership_details")
    }

    override fun trackCouldntFindYou() {
        track("sorry_couldnt_find_you_member_number_password")
    }
}
