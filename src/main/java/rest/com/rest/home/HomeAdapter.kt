/*
 * Adapter over a fixed list of HomeListItem values. Each item's viewType serves as the
 * RecyclerView view type, and the first item with that type builds the holder. Binding then
 * dispatches on the holder's class and casts the item to the matching type.
 */
package rest.com.rest.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HomeAdapter(private val items: List<HomeListItem>) :
    RecyclerView.Adapter<ItemViewHolderBase>() {

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: ItemViewHolderBase, position: Int) {
        val item = items[position]
        // Holder kinds not listed here are left unbound, and a holder paired with an item of a
        // different class throws ClassCastException.
        when (holder) {
            is ErrorViewHolder -> holder.bind(item as Error)
            is WhatsNewMessageViewHolder -> holder.bind(item as InboxMessageData)
            is WhatsNewMoreViewHolder -> holder.bind(item as ViewMoreItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolderBase {
        return findItemByViewType(viewType).createViewHolder(parent)
    }

    /**
     * The assertion throws if no item has that view type, but RecyclerView only requests types
     * that getItemViewType returned, so a match exists.
     */
    private fun findItemByViewType(viewType: Int): HomeListItem =
        items.firstOrNull { item -> item.viewType == viewType }!!
}
