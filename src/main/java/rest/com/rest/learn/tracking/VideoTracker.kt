package rest.com.rest.learn.tracking

/**
 * A "tracker" class which is used to send analytics events specific to the learn video sections.
 */
interface VideoTracker {
    /**
     * Uses the "learn" event and a CTA joined from "videos", "articles" and the normalized article title to send an
     * analytics event when a related article in a video's description is clicked on.
     * @param articleTitle The title of the article that was clicked on
     */
    fun trackRelatedArticleClick(articleTitle: String)

    /**
     * Uses the "learn" event and a CTA joined from "videos" and the normalized video title to send an analytics
     * event when a video is clicked on within the video list
     * @param videoTitle The title of the video that was clicked on
     */
    fun trackVideoClick(videoTitle: String)

    /**
     * Uses the "learn" event and a normalized "[articles_section_header]_view_all" CTA to send an analytics event
     * when "view all" for a section of articles is clicked on.
     * @param articlesSectionHeader The section header for the articles that were viewed all
     */
    fun trackViewAllClick(articlesSectionHeader: String)

    /**
     * Uses the "view_item" event and an item name joined from "learn", "videos", the normalized sub-section header
     * and "carousel" to send an analytics event when a sub-section of videos is viewed.
     * @param subSectionHeader The sub-section header of the videos that were viewed
     */
    fun trackSubSectionView(subSectionHeader: String)
}
