/*
 * Reports each form action as a "login" custom event whose "cta" parameter names the action, such
 * as "message_us" or "sign_in_here". The events go through an EventSink that defaults to
 * FirebaseAnalyticsTracker and can be injected for tests.
 */
package rest.com.rest.login

import rest.com.rest.analytics.AnalyticsTracker
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class NameDobPostcodeTrackerImpl(
    private val analyticsService: EventSink = FirebaseAnalyticsTracker(),
    private val tracking: AnalyticsTracker = FirebaseAnalyticsTracker()): NameDobPostcodeTracker {

    private fun trackCta(value: String) {
        // Every action shares the event name "login", so only the cta value tells them apart.
        analyticsService.logCustomEvent("login", hashMapOf(Pair("cta", value)))
    }

    override fun trackMessageUs() {
        trackCta("message_us")
    }

    override fun trackLogin() {
        trackCta("login")
    }

    override fun trackSignInHere() {
        trackCta("sign_in_here")
    }

    override fun trackCouldntFindYou() {
        trackCta("sorry_couldnt_find_you")
    }

    override fun trackMessageUsFromNotFound() {
        trackCta("sorry_couldnt_find_you_message_us")
    }
}
