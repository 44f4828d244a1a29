/*
 * Reports each tooltip value as an "insurance" analytics event, with the value stored under the
 * "tooltip" key.
 */
package rest.com.rest.insurance.tooltip

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class AnalyticsTooltipReporter(private val service: EventSink = FirebaseAnalyticsTracker()) : TooltipReporter {

  override fun reportTooltip(value: String) {
    service.logCustomEvent("insurance", hashMapOf("tooltip" to value))
  }
}
