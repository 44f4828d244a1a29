/*
 * Maps the article and video models onto the adapter's LearnItem. It copies the title, category,
 * duration and image URL across, and points actionUrl at the article or video URL.
 */
package rest.com.rest.learn

import rest.com.rest.learn.models.LearnArticle
import rest.com.rest.learn.models.LearnVideo

object LearnItemFactory {

    /**
     * The caller picks the type, so an article can be shown as ARTICLE or VIDEO_ARTICLE, while
     * fromVideo always produces VIDEO.
     */
    fun fromArticle(article: LearnArticle, type: LearnAdapter.LearnType, onClickEvent: (() -> Unit)?) =
        LearnAdapter.LearnItem(
            title = article.title,
            category = article.category,
            duration = article.duration,
            thumbnailUrl = article.imageUrl,
            type = type,
            actionUrl = article.articleUrl,
            onClickEvent = onClickEvent
        )

    fun fromVideo(video: LearnVideo, onClickEvent: (() -> Unit)?) =
        LearnAdapter.LearnItem(
            title = video.title,
            category = video.category,
            duration = video.duration,
            thumbnailUrl = video.imageUrl,
            type = LearnAdapter.LearnType.VIDEO,
            actionUrl = video.videoUrl,
            onClickEvent = onClickEvent
        )
}
