/*
 * Draws one video section: a header image and title above a horizontal carousel of learn items.
 * The inner LearnAdapter and its layout are created once per holder in init and only refilled on
 * bind, so the carousel is reused across sections. Each bind also replaces the scroll listener, so
 * the section's view is reported to VideoTracker at most once per bind, on the carousel's first
 * scroll-state change.
 */
package rest.com.rest.learn

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import rest.com.rest.R
import rest.com.rest.databinding.LearnVideoSectionBinding
import rest.com.rest.learn.tracking.VideoTracker
import rest.com.rest.learn.tracking.VideoTrackerImpl

/**
 * View holder for video section
 */
class VideoSectionViewHolder(
    private val binding: LearnVideoSectionBinding,
    private val tracking: VideoTracker = VideoTrackerImpl(),
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    /**
     * Created once per holder; bind swaps its items rather than making a new adapter.
     */
    private val articleAdapter = LearnAdapter()
    /**
     * True once the current section has been reported, and reset on each bind.
     */
    private var scrolled = false

    init {
        binding.carousel.apply {
            adapter = articleAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // init runs once per holder, so this decoration is added once; adding it in bind would
            // stack the spacing on every rebind.
            addItemDecoration(
                SpacingDecoration(
                    context,
                    R.dimen.dim0,
                    R.dimen.dim8,
                    R.dimen.dim16,
                    R.dimen.dim18
                )
            )
        }
    }

    fun bind(section: LearnViewModel.VideoSection) {
        bindHeader(section.title, section.titleImageUrl)
        bindArticles(section.videos)
        // the section view is tracked once, on the first scroll of its carousel; a recycled
        // holder drops the listener and flag of the section it showed before
        binding.carousel.clearOnScrollListeners()
        scrolled = false
        binding.carousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This fires on any state change, such as the start of a drag or a settle, so the
            // first movement of any kind counts.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!scrolled) {
                    // The listener captures this bind's section, so its title is the one reported.
                    tracking.trackSubSectionView(section.title)
                    scrolled = true
                }
            }
        })
    }

    private fun bindHeader(title: String, titleImage: String) {
        val requestOptions = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
        // Unlike the article cards, no placeholder or error drawable is set for the header image.
        Glide.with(context)
            .load(titleImage)
            .apply(requestOptions)
            .into(binding.headerImage)
        binding.headerText.text = title
    }

    private fun bindArticles(articles: List<LearnAdapter.LearnItem>) {
        articleAdapter.setItems(articles)
    }
}
