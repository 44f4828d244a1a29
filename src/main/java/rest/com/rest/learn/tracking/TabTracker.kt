package rest.com.rest.learn.tracking

/**
 * A "tracker" class which is used to track events specific to the learn tabs.
 */
interface TabTracker {
    /**
     * Sends an analytics event using the "learn" event and an "articles" tab value when the article tab is selected.
     */
    fun trackArticlesTab()

    /**
     * Sends an analytics event using the "learn" event and a "videos" tab value when the video tab is selected.
     */
    fun trackVideosTab()
}
