/*
 * Reports the user's answer to the logout prompt as a "logout" analytics event whose "cta"
 * parameter is "logout_yes" on confirm or "logout_no" on cancel.
 */
package rest.com.rest.menu.tracking

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class LogoutTracker(
    private val analytics: EventSink = FirebaseAnalyticsTracker()
): LogoutEvents {
    private fun trackLogout(action: String) {
        analytics.logCustomEvent("logout", hashMapOf("cta" to action))
    }

    override fun confirmLogout() {
        trackLogout("logout_yes")
    }

    override fun cancelLogout() {
        trackLogout("logout_no")
    }
}
