/*
 * Sends the analytics events for the learn videos to an injected EventSink, which defaults to
 * FirebaseAnalyticsTracker. Each method logs one event with a map of a single entry. Clicks go
 * under the "learn" event with a "cta" key, while the sub-section view goes under "view_item" with
 * an "item_name" key.
 */
package rest.com.rest.learn.tracking

import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.EventSink
import rest.com.rest.analytics.FirebaseAnalyticsTracker

/**
 * An implementation of [VideoTracker] which by default uses [FirebaseAnalyticsTracker] to log the events.
 */
class VideoTrackerImpl constructor(private val service: EventSink = FirebaseAnalyticsTracker())
    : VideoTracker {

    override fun trackRelatedArticleClick(articleTitle: String) {
        service.logCustomEvent("learn",
                hashMapOf("cta"
                        to AnalyticsUtils.joinWithCommas("videos", "articles", AnalyticsUtils.sanitizeName(
                        articleTitle))))
    }

    override fun trackVideoClick(videoTitle: String) {
        service.logCustomEvent("learn",
                hashMapOf("cta"
                        to AnalyticsUtils.joinWithCommas("videos", AnalyticsUtils.sanitizeName(videoTitle))))
    }

    /**
     * Unlike the other methods, this one appends the suffix before sanitizing and uses no join, so
     * "_view_all" also passes through sanitizeName. For example, the header "Top Picks" is sent as
     * sanitizeName("Top Picks_view_all").
     */
    override fun trackViewAllClick(articlesSectionHeader: String) {
        service.logCustomEvent("learn",
                hashMapOf("cta"
                        to AnalyticsUtils.sanitizeName("${articlesSectionHeader}_view_all")))
    }

    override fun trackSubSectionView(subSectionHeader: String) {
        service.logCustomEvent("view_item",
                hashMapOf("item_name"
                        to AnalyticsUtils.joinWithCommas("learn", "videos", AnalyticsUtils.sanitizeName(
                        subSectionHeader), "carousel")))
    }

}
