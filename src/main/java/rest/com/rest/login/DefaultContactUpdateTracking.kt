/*
 * Sends contact-update analytics. The four shown/submitted methods each log a custom "login" event
 * whose single "cta" attribute names the step, while trackClick forwards its value to
 * logScreenError. Both sinks default to separate FirebaseAnalyticsTracker instances.
 */
package rest.com.rest.login

import rest.com.rest.analytics.AnalyticsTracker
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class DefaultContactUpdateTracking(
        private val service: EventSink = FirebaseAnalyticsTracker(),
        private val tracking: AnalyticsTracker = FirebaseAnalyticsTracker()) : ContactUpdateTracking {

  override fun trackClick(value: String) {
    tracking.logScreenError(value)
  }

  /**
   * Builds a one-entry map; for example, trackEmailSubmitted gives cta=update_email_save.
   */
  private fun trackCtaEvent(cta: String) {
    val attributes = hashMapOf(
            "cta" to cta
    )

    service.logCustomEvent("login", attributes)
  }

  override fun trackEmailShown() {
    trackCtaEvent("update_email_skip")
  }

  override fun trackEmailSubmitted() {
    trackCtaEvent("update_email_save")
  }

  override fun trackMobileShown() {
    trackCtaEvent("update_mobile_skip")
  }

  override fun trackMobileSubmitted() {
    trackCtaEvent("update_mobile_save")
  }
}
