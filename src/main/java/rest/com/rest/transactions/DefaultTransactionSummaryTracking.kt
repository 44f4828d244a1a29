/*
 * Logs a screen-name event for the account summary carousel through a ScreenNameService, which
 * defaults to the Firebase tracker.
 */
package rest.com.rest.transactions

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.FirebaseAnalyticsTracker
import rest.com.rest.analytics.ScreenNameService

class DefaultTransactionSummaryTracking(
        private val service: ScreenNameService = FirebaseAnalyticsTracker()
) : TransactionSummaryTracking {

    override fun trackCarouselViewed() {
        service.logViewItemName(AnalyticsUtils.toPath("account_summary", "carousel"))
    }
}
