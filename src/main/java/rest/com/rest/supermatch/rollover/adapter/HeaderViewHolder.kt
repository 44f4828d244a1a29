/*
 * Row holder for a rollover summary header; its root view shows the header's title resource.
 */
package rest.com.rest.supermatch.rollover.adapter

import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemHeaderSuperSearchBinding
import rest.com.rest.supermatch.rollover.summary.RolloverSummaryHeader

class HeaderViewHolder(private val binding: ItemHeaderSuperSearchBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RolloverSummaryHeader) {
        // Calling setText on the root means the binding's root is a TextView, with titleRes used
        // as a string resource id.
        binding.root.setText(item.titleRes)
    }
}
