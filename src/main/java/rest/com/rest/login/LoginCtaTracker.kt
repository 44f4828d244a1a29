/*
 * Reports login screen actions to analytics for LoginSubmitter: showError records a screen error
 * through one tracker, and clearError sends a "login" custom event tagged by cta through the
 * other.
 */
package rest.com.rest.login

import rest.com.rest.analytics.AnalyticsTracker
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class LoginCtaTracker(
    private val service: EventSink = FirebaseAnalyticsTracker(),
    private val tracking: AnalyticsTracker = FirebaseAnalyticsTracker()
) : LoginSubmitter {

    private fun logCta(cta: String) {
        service.logCustomEvent(
            "login",
            hashMapOf("cta" to cta)
        )
    }

    override fun showError(value: String) {
        tracking.logScreenError(value)
    }

    override fun clearError() {
        logCta("login_more_information")
    }
}
