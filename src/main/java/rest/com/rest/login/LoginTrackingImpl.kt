/*
 * Reports login analytics: screen views go by name through ScreenNameService, while CTA taps
 * become a "login" custom event whose "cta" parameter names the tapped action.
 */
package rest.com.rest.login

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker
import rest.com.rest.analytics.ScreenNameService

internal class LoginTrackingImpl(
    private val service: EventSink = FirebaseAnalyticsTracker(),
    private val screen: ScreenNameService = FirebaseAnalyticsTracker()
) : LoginTracking {

    override fun trackLoginScreen() {
        screen.logViewItemName("login")
    }

    override fun trackSeeYouAgain() {
        trackCta("see_you_again_login")
    }

    private fun trackCta(cta: String) {
        service.logCustomEvent("login", hashMapOf("cta" to cta))
    }
}
