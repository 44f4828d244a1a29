/*
 * Maps each dashboard interaction to one custom event named dashboard on an EventSink, which
 * defaults to the Firebase tracker, and attaches a single-entry parameter map.
 */
package rest.com.rest.home.dashboard

import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

class DashboardTrackerImpl(
        private val analytics: EventSink = FirebaseAnalyticsTracker()
) : DashboardTracker {
    override fun viewAllTransactions() = trackCta("view_all_transactions")

    override fun insuranceFindOutMore() = trackCta("insurance_find_out_more")

    override fun newsFeedViewMore() = trackCta("news_feed_view_more")

    /**
     * Unlike the call-to-action methods, this sends the key tooltip rather than cta.
     */
    override fun currentBalanceTooltip() {
        analytics.logCustomEvent(SCREEN_NAME, hashMapOf("tooltip" to "current_balance"))
    }

    private fun trackCta(cta: String) {
        analytics.logCustomEvent(SCREEN_NAME, hashMapOf("cta" to cta))
    }

    companion object {
        private const val SCREEN_NAME = "dashboard"
    }
}
