/*
 * Holder for the what's-new section. It sizes its row according to the load state and, on each
 * bind, fills an inner horizontal RecyclerView with a new HomeAdapter over the item's data.
 */
package rest.com.rest.home

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemWhatsNewBinding
import rest.com.rest.model.ViewState

class WhatsNewViewHolder(itemView: ItemWhatsNewBinding) : BaseHomeViewHolder(itemView.root) {

    private val itemsRecycler: RecyclerView = itemView.itemsRecyclerView


    fun bind(item: WhatsNewItem) {

        // Height is only changed on SUCCESS: an empty result collapses the row to height 0, and
        // any data makes it wrap content. Other states keep the params already in place.
        if (item.state == ViewState.SUCCESS) {
            itemView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                if (item.data.isEmpty()) {
                    0
                } else {
                    FrameLayout.LayoutParams.WRAP_CONTENT
                }
            )
        }
        setupRecycler(item.data)
    }

    private fun setupRecycler(list: List<HomeListItem>) {
        with(itemsRecycler) {
            // A fresh layout manager and adapter on every bind replace the previous ones, so a
            // recycled holder does not show the old item's entries.
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = HomeAdapter(list)
        }
    }
}
