/*
 * Feeds a fixed list of home items to a RecyclerView, where each item reports its own view type
 * and can build the holder for that type. When a holder is needed, the adapter finds the first
 * item of the requested type and asks it to create one. When binding, it checks the holder's class
 * and casts the item at that position to the type that holder expects.
 */
package rest.com.rest.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HomeFragmentAdapter(private val items: List<ListItem>) :
    RecyclerView.Adapter<BaseHomeViewHolder>() {
    // The first item with this view type creates the holder
    private fun findItemFactory(viewType: Int): ListItem {
        // Throws if no item has this type; RecyclerView only asks for types that getItemViewType
        // returned from this same list.
        return items.firstOrNull { it.viewType == viewType }!!
    }

    override fun getItemCount(): Int {

        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int) {
        val item: ListItem = items[position]
        // Holder and item must match: a holder paired with any other item class fails the cast,
        // and holders of unlisted classes are left unbound.
        if (holder is UsernameViewHolder) {
            holder.bind(item as UsernameItem)
        } else if (holder is SuperBalanceAmountViewHolder) {
            holder.bind(item as SuperBalance)
        } else if (holder is SuperBalanceViewHolder) {
            holder.bind(item as SuperBalance)
        } else if (holder is HistoricalBalanceViewHolder) {
            holder.bind(item as HistoricalBalance)
        } else if (holder is HistoricalBalanceErrorViewHolder) {
            holder.bind(item as HistoricalBalance)
        } else if (holder is DisclaimerViewHolder) {
            holder.bind(item as DisclaimerItem)
        } else if (holder is DashboardCardViewHolder) {
            holder.bind(item as DashboardCard)
        } else if (holder is WhatsNewViewHolder) {
            holder.bind(item as WhatsNewItem)
        } else if (holder is GettingStartedViewHolder) {
            holder.bind(item as GettingStartedItem)
        }


    }

    /**
     * The item only picks the layout and holder class here; its own data is bound later by
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeViewHolder {
        return findItemFactory(viewType).createViewHolder(parent)
    }
}
