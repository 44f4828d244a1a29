package rest.com.rest.learn.tracking

import rest.com.rest.analytics.AnalyticsTracker
import rest.com.rest.analytics.FirebaseAnalyticsTracker

/**
 * An implementation of [TabTracker] which by default uses [FirebaseAnalyticsTracker] to log the events.
 */
class TabTrackerImpl constructor(private val service: AnalyticsTracker = FirebaseAnalyticsTracker())
    : TabTracker {

    /**
     * Tab values are fixed strings, unlike the other learn trackers, which pass titles through
     * normalizeTitle. Both tabs share the "tab" key.
     */
    override fun trackArticlesTab() {
        service.logCustomEvent("learn",
                hashMapOf("tab" to "articles"))
    }

    override fun trackVideosTab() {
        service.logCustomEvent("learn",
                hashMapOf("tab" to "videos"))
    }
}
