/*
 * Shows a list of rollover result rows in which each row supplies its own view type and builds its
 * own view holder. RecyclerView asks getItemViewType for a row's type, and onCreateViewHolder then
 * has the first item with that type create the holder. onBindViewHolder picks the bind call by
 * holder class, and updateItems swaps in a whole new list.
 */
package rest.com.rest.supermatch.rollover.result

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.supermatch.rollover.adapter.SuperSearchCellViewHolder
import rest.com.rest.supermatch.rollover.adapter.SummaryTextViewHolder

class RolloverResultAdapter(
    private var items: List<RolloverResultItem> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The !! throws if no item in the current list has the requested view type.
     */
    private fun findItemByViewType(viewType: Int) = items.find { it.viewType == viewType }!!

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each cast depends on the item at this position being the class that built the holder's
        // view type. Holders of any other class get no bind call.
        when (holder) {
            is SummaryTextViewHolder -> holder.bind(item as SummaryItem)
            is SuperSearchCellViewHolder -> holder.bindRolloverResult(item as FundItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = findItemByViewType(viewType).createViewHolder(parent)

    /**
     * The whole list is replaced and every row is rebound, with no diffing between the old and new
     * lists.
     */
    fun updateItems(items: List<RolloverResultItem>) {
        this.items = items
        notifyDataSetChanged()
    }

}
