/*
 * Feeds a RecyclerView from a list of RolloverSummaryItem values. Each item reports its own view
 * type and builds its own view holder, and binding casts the item to the type that matches the
 * holder's class. setItems swaps the list and redraws every row.
 */
package rest.com.rest.supermatch.rollover.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.supermatch.rollover.adapter.HeaderViewHolder
import rest.com.rest.supermatch.rollover.adapter.SuperSearchCellViewHolder

/**
 * Adapter for displaying items in this screen
 */
class RolloverSummaryAdapter(
        private var items: List<RolloverSummaryItem> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setItems(items: List<RolloverSummaryItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder is built by the first item in the current list with this view type, so
        // creation needs such an item to be present; if none is, the !! lookup throws.
        return findItemByViewType(viewType).createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Holders of any other class are left unbound.
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as RolloverSummaryHeader)
            is SuperSearchCellViewHolder -> holder.bindSummary(item as RolloverSummaryFund)
        }
    }

    private fun findItemByViewType(viewType: Int): RolloverSummaryItem {
        return items.find { it.viewType == viewType }!!
    }
}
