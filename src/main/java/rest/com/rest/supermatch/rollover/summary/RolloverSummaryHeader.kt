/*
 * Header row of the rollover summary: view type 1, a title string resource, and a HeaderViewHolder
 * inflated for it.
 */
package rest.com.rest.supermatch.rollover.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemHeaderSuperSearchBinding
import rest.com.rest.supermatch.rollover.adapter.HeaderViewHolder

data class RolloverSummaryHeader(
        @StringRes val titleRes: Int
) : RolloverSummaryItem() {
    /**
     * The adapter uses this value to pick which item builds a new holder.
     */
    override val viewType: Int = 1

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return HeaderViewHolder(ItemHeaderSuperSearchBinding.inflate(inflater, parent, false))
    }
}
