/*
 * Logs the multiple-accounts step as a "login" custom event whose "cta" parameter is
 * "login_multiple_accounts". It sends the event through an EventSink that defaults to
 * FirebaseAnalyticsTracker and can be replaced through the constructor.
 */
package rest.com.rest.login

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class MultipleAccountsTrackerImpl(
    private val analyticsService: EventSink = FirebaseAnalyticsTracker()
): MultipleAccountsTracker {

    private fun trackCta(value: String) {
        analyticsService.logCustomEvent("login", hashMapOf(Pair("cta", value)))
    }

    override fun trackMultipleAccounts() {
        trackCta("login_multiple_accounts")
    }
}
