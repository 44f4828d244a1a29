/*
 * Backs a RecyclerView with a list of InboxListItem rows, each of which supplies its own view type
 * and builds its own view holder. The list passed in is changed in place. addLoadingItem appends a
 * PaginationItem spinner, appendItems removes that spinner before adding the next page, and
 * replaceItems swaps out the whole list.
 */
package rest.com.rest.inbox

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.inbox.viewholder.HeaderViewHolder
import rest.com.rest.inbox.viewholder.InboxItemViewHolder
import rest.com.rest.inbox.viewholder.PaginationViewHolder

class InboxAdapter(private val mItems: MutableList<InboxListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * At least one item with this view type must still be in the list when a holder is created, or
     * the !! throws.
     */
    private fun findItemByViewType(viewType: Int): InboxListItem = mItems.firstOrNull { it.viewType == viewType }!!

    /**
     * Removes the loading spinner from the Items
     */
    fun removeLoadingItem() {
        val loadingIndex = mItems.indexOfFirst { it is PaginationItem }
        // indexOfFirst gives -1 when no spinner is present, and in that case nothing is removed or
        // notified.
        if (loadingIndex >= 0) {
            mItems.removeAt(loadingIndex)
            notifyItemRemoved(loadingIndex)
        }
    }

    /**
     * Adds the loading item to the end of the Items list, and notifies the view
     */
    fun addLoadingItem() {
        mItems.add(PaginationItem())
        notifyItemInserted(mItems.size - 1)
    }

    override fun getItemCount(): Int = mItems.size

    override fun getItemViewType(position: Int): Int = mItems[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        if (holder is InboxItemViewHolder) {
            holder.bindItem(item as InboxMessageItem)
        } else if (holder is HeaderViewHolder) {
            // Header holders get the row position, not the item.
            holder.bindLabel(position)
        } else if (holder is PaginationViewHolder) {
            holder.showLoading()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            findItemByViewType(viewType).createViewHolder(parent)

    fun appendItems(added: MutableList<InboxListItem>) {
        removeLoadingItem()
        mItems.addAll(added)
        notifyDataSetChanged()
    }

    fun replaceItems(updated: List<InboxListItem>) {
        mItems.clear()
        mItems.addAll(updated)
        notifyDataSetChanged()
    }
}
