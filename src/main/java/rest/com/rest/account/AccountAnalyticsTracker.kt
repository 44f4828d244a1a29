/*
 * Logs a "my_account" analytics event with cta "change_name_form" through an EventSink, which
 * defaults to the Firebase tracker.
 */
package rest.com.rest.account

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class AccountAnalyticsTracker(
        private val service: EventSink = FirebaseAnalyticsTracker()
) {

    fun trackNameChangeClicked() {
        service.logCustomEvent(
                "my_account",
                hashMapOf("cta" to "change_name_form")
        )
    }
}
