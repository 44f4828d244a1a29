/*
 * Binds one LearnItem to the plain learn row. Glide loads the thumbnail into the video or article
 * image view depending on the type. The overview line shows the category and duration. The card
 * becomes clickable only when the item has a non-blank action URL. Visibility and the click
 * listener are set on every path because RecyclerView reuses holders, which would otherwise keep
 * the previous item's state.
 */
package rest.com.rest.learn

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import rest.com.rest.R
import rest.com.rest.RestApplication
import rest.com.rest.databinding.ItemLearnBinding

class LearnItemViewHolder(binding: ItemLearnBinding): RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    private val card = binding.itemRoot

    private val articleThumbnail = binding.articleThumbnail
    private val videoThumbnail = binding.videoThumbnail
    private val playIcon = binding.thumbnailPlayIcon

    private val overview = binding.overview
    private val title = binding.title

    fun bind(item: LearnAdapter.LearnItem) {

        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.placeholder_logo)
            .error(R.drawable.placeholder_logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)

        val builder = Glide.with(context).load(item.thumbnailUrl).apply(options)
        // Only VIDEO loads into videoThumbnail; every other type loads into articleThumbnail,
        // which matches the visibility toggling below.
        builder.into(if (item.type === LearnAdapter.LearnType.VIDEO)videoThumbnail else articleThumbnail)

        val category = item.category
        val duration = item.duration

        // Both parts are required, so category "Sleep" with an empty duration hides the whole line
        // rather than showing half of it.
        if (category.isNullOrEmpty() || duration.isNullOrEmpty()) {
            overview.visibility = View.GONE
        } else {
            overview.visibility = View.VISIBLE
            // The category is uppercased before formatting, so "sleep" and "5 min" are passed as
            // "SLEEP" and "5 min".
            overview.text = RestApplication.getInstance().getString(R.string.item_learn_title, category.uppercase(), duration)
        }

        title.text = item.title

        if (item.type === LearnAdapter.LearnType.VIDEO) {
            articleThumbnail.visibility = View.GONE
            videoThumbnail.visibility = View.VISIBLE
            playIcon.visibility = View.VISIBLE
        } else {
            articleThumbnail.visibility = View.VISIBLE
            videoThumbnail.visibility = View.GONE
            playIcon.visibility = View.GONE
        }

        val actionUrl = item.actionUrl
        // Clearing the listener stops a recycled card from keeping an earlier item's click
        // handler.
        if (actionUrl.isNullOrBlank()) {
            card.setOnClickListener(null)
            return
        }

        card.setOnClickListener {
            onItemClicked(item, it)
        }
    }

    /**
     * A click only runs the item's own callback, and nothing happens when that callback is null.
     */
    private fun onItemClicked(item: LearnAdapter.LearnItem, view: View) {
        item.onClickEvent?.invoke()
    }
}
