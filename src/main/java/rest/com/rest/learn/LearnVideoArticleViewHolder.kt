/*
 * Binds one learn item into a card row: Glide loads the thumbnail, an overview line is shown only
 * when both category and duration are present, and the title is copied as is. The card gets a
 * click listener only when the item's action URL is non-blank, and that listener runs the item's
 * own click callback. Visibility and click state are set in both branches because holders are
 * reused across positions.
 */
package rest.com.rest.learn

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.RestApplication
import rest.com.rest.databinding.ItemLearnVideoArticleBinding

/**
 * Displays a learn video or article item
 */
class LearnVideoArticleViewHolder(
    binding: ItemLearnVideoArticleBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    private val card: LinearLayoutCompat = binding.itemRoot
    private val thumbnail: ShapeableImageView = binding.thumbnail
    private val overview: MaterialTextView = binding.overview
    private val title: MaterialTextView = binding.title

    fun bind(item: LearnAdapter.LearnItem) {
        // photo
        val requestOptions = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.placeholder_logo)
            .error(R.drawable.placeholder_logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)

        // Loading into the same ImageView lets Glide replace any request still pending from the
        // holder's previous item, and a failed load shows the placeholder logo.
        Glide.with(context)
            .load(item.thumbnailUrl)
            .apply(requestOptions)
            .into(thumbnail)

        // overview
        val category = item.category
        val duration = item.duration
        // Both parts are required: a category of "video" with a null duration hides the line,
        // while "video" and "5 min" pass "VIDEO" and "5 min" to the item_learn_title format.
        if (category.isNullOrEmpty() || duration.isNullOrEmpty()) {
            overview.visibility = View.GONE
        } else {
            overview.visibility = View.VISIBLE
            overview.text = RestApplication.getInstance().getString(
                R.string.item_learn_title,
                category.uppercase(), duration
            )
        }

        // title
        title.text = item.title

        // the card is only clickable when the item has a link
        val link = item.actionUrl
        if (!link.isNullOrBlank()) {
            card.setOnClickListener { onCardClick(item, it) }
        } else {
            card.setOnClickListener(null)
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // switched off here to keep a recycled card from reacting.
            card.isClickable = false
        }
    }

    private fun onCardClick(item: LearnAdapter.LearnItem, v: View) {
        // A card with a link but no callback is clickable and does nothing when tapped.
        item.onClickEvent?.invoke()
    }
}
