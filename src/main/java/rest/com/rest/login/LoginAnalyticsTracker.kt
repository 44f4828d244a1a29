/*
 * Turns the two login screen actions into one analytics event named login, with a cta parameter
 * that tells continue apart from skip. Events go to Firebase by default, and any other EventSink
 * can be passed in.
 */
package rest.com.rest.login

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class LoginAnalyticsTracker(
    private val analytics: EventSink = FirebaseAnalyticsTracker()
) : LoginActionListener {

    private fun trackLoginCta(value: String) {
        analytics.logCustomEvent(
            "login",
            hashMapOf("cta" to value)
        )
    }

    override fun onContinue() {
        trackLoginCta(LOGIN_TO_APP_LABEL)
    }

    override fun onSkip() {
        trackLoginCta(JOIN_REST_LABEL)
    }

    companion object {
        private const val LOGIN_TO_APP_LABEL = "app_launch_login"
        private const val JOIN_REST_LABEL = "app_launch_join_rest"
    }
}
