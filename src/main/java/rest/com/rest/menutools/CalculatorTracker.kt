/*
 * Logs each calculator choice as a "calculators" analytics event whose "cta" is "fhss_calc" or
 * "retirement_calc". CalculatorFragment calls it just before leaving the screen.
 */
package rest.com.rest.menutools

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class CalculatorTracker (
    private val analytics: EventSink = FirebaseAnalyticsTracker()
): CalculatorEvents {
    private fun trackCalc(action: String) {
        analytics.logCustomEvent("calculators", hashMapOf("cta" to action))
    }

    override fun onFhssCalcClicked() {
        trackCalc("fhss_calc")
    }

    override fun onRetirementCalcClicked() {
        trackCalc("retirement_calc")
    }
}
