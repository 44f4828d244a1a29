/*
 * Records taps on the changing-jobs screen as analytics events. Each tracking method sends one
 * changing_jobs event whose cta value names the tapped action, and the letter-of-compliance method
 * also sends a view_item event. Events go to the injected EventSink, which defaults to a
 * FirebaseAnalyticsTracker, so a different sink can be passed in.
 */
package rest.com.rest.changingjobs

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class ChangingJobsAnalytics(
        private val service: EventSink = FirebaseAnalyticsTracker()
) : ChangingJobsTracking {

    override fun trackStandardChoiceForm() {
        service.logCustomEvent("changing_jobs", hashMapOf(
                "cta" to "standard_choice_form"
        ))
    }

    /**
     * Sends two events: the shared changing_jobs CTA event, then a view_item event whose item_name
     * names the letter-of-compliance screen.
     */
    override fun trackLetterOfCompliance() {
        service.logCustomEvent("changing_jobs", hashMapOf(
                "cta" to "letter_of_compliance"
        ))
        service.logCustomEvent("view_item", hashMapOf(
                "item_name" to AnalyticsUtils.toPath("changing_jobs", "letter_of_compliance")
        ))
    }

    override fun trackShare() {
        service.logCustomEvent("changing_jobs", hashMapOf(
                "cta" to "share"
        ))
    }

    override fun trackMoreFundDetails() {
        service.logCustomEvent("changing_jobs", hashMapOf(
                "cta" to "more_fund_details"
        ))
    }

}
