/*
 * Builds the data for a learn screen of video sections and one related-article carousel, reading
 * everything once from the shared LearnRepository when the view model is created. The init block
 * posts titles, sections and the carousel into LiveData, turning repository models into sorted
 * adapter items. Each item carries a click callback that reports to the VideoTracker and then
 * emits a LearnItemClickEvent on a shared flow for the screen to act on. A missing repository or
 * missing fields give empty text and empty lists.
 */
package rest.com.rest.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.learn.LearnAdapter.LearnType
import rest.com.rest.learn.models.LearnArticle
import rest.com.rest.learn.models.LearnVideo
import rest.com.rest.learn.models.VideoCarousel
import rest.com.rest.learn.tracking.VideoTracker
import rest.com.rest.learn.tracking.VideoTrackerImpl
import rest.com.rest.util.ApiEndpoints

/**
 * The tracker defaults to VideoTrackerImpl but can be passed in, so click reporting can be
 * replaced.
 */
class LearnViewModel(private val tracking: VideoTracker = VideoTrackerImpl()) : ViewModel() {
    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableDescription = MutableLiveData<String>()
    val description: LiveData<String> = mutableDescription

    private val mutableSections = MutableLiveData<List<VideoSection>>()
    val sections: LiveData<List<VideoSection>> = mutableSections


    private val mutableCarouselTitle = MutableLiveData<String>()
    val carouselTitle: LiveData<String> = mutableCarouselTitle

    private val mutableCarouselArticles = MutableLiveData<List<LearnAdapter.LearnItem>>()
    val carouselArticles: LiveData<List<LearnAdapter.LearnItem>> = mutableCarouselArticles


    private val mutableSubtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = mutableSubtitle

    /**
     * With no replay and one extra slot that drops the oldest value, emit never suspends, and
     * events sent while nothing collects are not kept for later collectors.
     */
    private val mutableEvents = MutableSharedFlow<LearnItemClickEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<LearnItemClickEvent> = mutableEvents

    /**
     * Runs once per instance: postValue delivers these values to observers on the main thread, so
     * they appear after observation starts.
     */
    init {
        mutableTitle.postValue(loadVideoTitle())
        mutableDescription.postValue(loadVideoDescription())
        mutableSections.postValue(buildVideoSections())
        mutableSubtitle.postValue(loadSubtitle())
        loadCarousels()
    }

    private fun loadSubtitle(): String {
        return LearnRepository.getOrCreateInstance()?.getString(ApiEndpoints.learnDisclaimerPath).orEmpty()
    }

    fun getTrackingPath(): String = AnalyticsUtils.toPath("learn", "videos")

    data class VideoSection(
        val title: String,
        val titleImageUrl: String,
        val videos: List<LearnAdapter.LearnItem>,
    )

    fun logCarouselTitle() {
        tracking.trackViewAllClick(mutableCarouselTitle.value.toString())
    }

    private fun loadVideoDescription() = LearnRepository.getOrCreateInstance()?.videoPage?.description.orEmpty()

    /**
     * Carousels without videos are dropped before sorting, so no section is empty. The repository
     * order is then replaced by sortOrder. compareValues puts null first, so sortOrders 3, null, 1
     * come out as null, 1, 3.
     */
    private fun buildVideoSections(): List<VideoSection> {
        return LearnRepository.getOrCreateInstance()?.videoPage?.videoCarousels?.takeIf { it.isNotEmpty() }
            ?.filter { !it.videos.isNullOrEmpty() }
            ?.sortedWith(VideoCarouselSortOrder())
            ?.map { it.toVideoSection() }
            ?: return emptyList()
    }

    private fun loadVideoTitle() = LearnRepository.getOrCreateInstance()?.videoPage?.title.orEmpty()

    /**
     * Videos inside a section follow the same sortOrder rule, and each item's click callback holds
     * its own video.
     */
    private fun VideoCarousel.toVideoSection(): VideoSection {
        return VideoSection(
            title = title.orEmpty(),
            titleImageUrl = image.orEmpty(),
            videos = videos?.sortedWith(VideoSortOrder())?.map { video ->
                LearnItemFactory.fromVideo(video) {
                    onVideoClicked(video)
                }
            } ?: emptyList()

        )
    }

    /**
     * Only the first article carousel is shown. A missing page, carousel or article list yields an
     * empty title and no items.
     */
    private fun loadCarousels() {
        val carouselPages = LearnRepository.getOrCreateInstance()?.articlePage?.articleCarousels?.firstOrNull()

        mutableCarouselTitle.postValue(carouselPages?.title.orEmpty())
        mutableCarouselArticles.postValue(
            carouselPages?.articles
                ?.sortedWith(ArticleSortOrder())
                ?.map { article ->
                    LearnItemFactory.fromArticle(
                        article, LearnType.VIDEO_ARTICLE
                    ) {
                        onArticleClicked(article)
                    }
                }.orEmpty()
        )
    }

    /**
     * Tracking is reported before the event goes out. The event's third value is an analytics path
     * built from learn, videos and the sanitized video title.
     */
    private fun onVideoClicked(video: LearnVideo) {
        tracking.trackVideoClick(video.title.orEmpty())

        emitEvent(
            LearnItemClickEvent(
                type = LearnType.VIDEO,
                url = video.videoUrl.orEmpty(),
                AnalyticsUtils.toPath(
                    "learn",
                    "videos",
                    AnalyticsUtils.sanitizeName(video.title.orEmpty())
                )
            )
        )
    }

    /**
     * Articles use the VIDEO_ARTICLE type and add an articles level to the analytics path.
     */
    private fun onArticleClicked(article: LearnArticle) {
        tracking.trackRelatedArticleClick(article.title.orEmpty())

        emitEvent(
            LearnItemClickEvent(
                type = LearnType.VIDEO_ARTICLE,
                url = article.articleUrl.orEmpty(),
                AnalyticsUtils.toPath(
                    "learn",
                    "videos",
                    "articles",
                    AnalyticsUtils.sanitizeName(article.title.orEmpty())
                )
            )
        )
    }

    class VideoCarouselSortOrder : Comparator<VideoCarousel> {
        override fun compare(o1: VideoCarousel?, o2: VideoCarousel?): Int {
            return compareValues(o1?.sortOrder, o2?.sortOrder)
        }
    }

    class VideoSortOrder : Comparator<LearnVideo> {
        override fun compare(o1: LearnVideo?, o2: LearnVideo?): Int {
            return compareValues(o1?.sortOrder, o2?.sortOrder)
        }
    }

    class ArticleSortOrder : Comparator<LearnArticle> {
        override fun compare(o1: LearnArticle?, o2: LearnArticle?): Int {
            return compareValues(o1?.sortOrder, o2?.sortOrder)
        }
    }

    /**
     * The launch is tied to viewModelScope, so emits still pending when the view model is cleared
     * are cancelled.
     */
    private fun emitEvent(event: LearnItemClickEvent) {
        viewModelScope.launch {
            mutableEvents.emit(event)
        }
    }

}
