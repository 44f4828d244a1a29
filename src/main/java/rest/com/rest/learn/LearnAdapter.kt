/*
 * Feeds a RecyclerView with learn items and uses each item's LearnType ordinal as its view type.
 * VIDEO_ARTICLE rows inflate the video-article layout, and every other type inflates the plain
 * item layout. onBindViewHolder repeats the same split on the item's type to pick the holder
 * class, so the two checks must stay in step. setItems swaps in the whole list and redraws every
 * row.
 */
package rest.com.rest.learn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemLearnBinding
import rest.com.rest.databinding.ItemLearnVideoArticleBinding

class LearnAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<LearnItem> = emptyList()

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LearnType.VIDEO_ARTICLE.ordinal) {
            val itemBinding = ItemLearnVideoArticleBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LearnVideoArticleViewHolder(itemBinding)
        }
        val itemBinding = ItemLearnBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LearnItemViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast relies on onCreateViewHolder having chosen the holder from the same type, so a
        // mismatch between the two branches would throw ClassCastException here.
        if (item.type == LearnType.VIDEO_ARTICLE) (holder as LearnVideoArticleViewHolder).bind(item)
        else (holder as LearnItemViewHolder).bind(item)
    }

    fun setItems(items: List<LearnItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    enum class LearnType {
        VIDEO,
        ARTICLE,
        VIDEO_ARTICLE
    }

    data class LearnItem (
        val title: String?,
        val category: String?,
        val duration: String?,
        val thumbnailUrl: String?,
        val type: LearnType,
        val actionUrl: String?,
        val onClickEvent: (() -> Unit)?
    )
}
