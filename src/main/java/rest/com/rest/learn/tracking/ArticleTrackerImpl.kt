/*
 * Sends the analytics events for the article section to an injected EventSink, which defaults to a
 * new FirebaseAnalyticsTracker when none is passed. Each method makes one logCustomEvent call with
 * a map of a single entry. User-supplied names go through AnalyticsUtils.sanitizeName before being
 * joined with fixed labels by AnalyticsUtils.joinWithCommas.
 */
package rest.com.rest.learn.tracking

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

/**
 * An implementation of [ArticleTracker] which by default uses [FirebaseAnalyticsTracker] to log the events.
 */
class ArticleTrackerImpl constructor(private val service: EventSink = FirebaseAnalyticsTracker())
    : ArticleTracker {

    override fun trackArticleClick(articleTitle: String) {
        service.logCustomEvent("learn",
                hashMapOf("cta"
                        to AnalyticsUtils.joinWithCommas("articles", AnalyticsUtils.sanitizeName(articleTitle))))
    }

    override fun trackCarouselView() {
        service.logCustomEvent("view_item",
                hashMapOf("item_name"
                        to AnalyticsUtils.joinWithCommas("learn", "filter",
                        "carousel")))
    }

    /**
     * Only the final label sets this event apart from trackFilterDeselected, since both use the
     * "learn" event and the "filter" key.
     */
    override fun trackFilterSelected(filterName: String) {
        service.logCustomEvent("learn",
                hashMapOf("filter"
                        to AnalyticsUtils.joinWithCommas("articles", AnalyticsUtils.sanitizeName(filterName),
                        "selected")))
    }

    override fun trackFilterDeselected(filterName: String) {
        service.logCustomEvent("learn",
                hashMapOf("filter"
                        to AnalyticsUtils.joinWithCommas("articles", AnalyticsUtils.sanitizeName(filterName),
                        "deselected")))
    }
}
