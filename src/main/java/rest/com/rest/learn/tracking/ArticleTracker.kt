package rest.com.rest.learn.tracking

/**
 * A "tracker" class which is used to send analytics events specific to the learn article sections.
 */
interface ArticleTracker {
    /**
     * Uses the "learn" event and a CTA joined from "articles" and the normalized article title to send an analytics
     * event when an article is clicked on within the article list.
     * @param articleTitle The title of the article that was clicked on
     */
    fun trackArticleClick(articleTitle: String)

    /**
     * Uses the "view_item" event and an item name joined from "learn", "filter" and "carousel" to send an analytics
     * event when the filter carousel is viewed.
     */
    fun trackCarouselView()

    /**
     * Uses the "learn" event and a filter value joined from "articles", the normalized filter name and "selected" to
     * send an analytics event when an article filter is selected.
     * @param filterName The name of the filter that was selected
     */
    fun trackFilterSelected(filterName: String)

    /**
     * Uses the "learn" event and a filter value joined from "articles", the normalized filter name and "deselected"
     * to send an analytics event when an article filter is deselected.
     * @param filterName The name of the filter that was deselected
     */
    fun trackFilterDeselected(filterName: String)
}
