/*
 * Shows a mixed list of search rows in a RecyclerView, where each row kind fixes its view type and
 * builds its own holder. To create a holder, the adapter asks the first item with the requested
 * view type; at bind time it matches the holder's class and casts the item at that position to the
 * matching row type.
 */
package rest.com.rest.supermatch.search

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.supermatch.search.viewholders.AtoBalanceViewHolder
import rest.com.rest.supermatch.search.viewholders.AtoFundViewHolder
import rest.com.rest.supermatch.search.viewholders.BindingViewHolder
import rest.com.rest.supermatch.search.viewholders.HeaderViewHolder
import rest.com.rest.supermatch.search.viewholders.NoFundsViewHolder
import rest.com.rest.supermatch.search.viewholders.OtherFundHeaderViewHolder
import rest.com.rest.supermatch.search.viewholders.SelectableFundViewHolder

class SuperSearchAdapter(
    private var items: List<SuperSearchItem> = emptyList(), private val listener: SearchCallback? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types come from getItemViewType over the current list, so a match normally exists; with
     * no match the !! throws NullPointerException.
     */
    private fun findItemByViewType(viewType: Int): SuperSearchItem {
        return items.find { it.viewType == viewType }!!
    }
    override fun getItemCount() = items.size
    @LayoutRes
    override fun getItemViewType(position: Int) = items[position].viewType
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Specific holder classes are tested before the plain BindingViewHolder branch, which
        // binds nothing; each cast needs every view type to belong to one item class, or it throws
        // ClassCastException.
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as SuperSearchHeaderItem)
            is NoFundsViewHolder -> holder.bind(item as NoFundsItem)
            is AtoBalanceViewHolder -> holder.bind(item as ATOBalance)
            is AtoFundViewHolder -> holder.bind(item as AtoSuperItem)
            is OtherFundHeaderViewHolder -> holder.bind(item as SuperFundsHeaderItem)
            is SelectableFundViewHolder -> holder.bind(item as SuperFundDetailsItem)
            is BindingViewHolder -> {
            }
        }
    }
    /**
     * The holder is built by the first item of that view type, called with the adapter's listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        findItemByViewType(viewType).createViewHolder(parent, listener)

    /**
     * Swaps the whole list without diffing, and notifyDataSetChanged makes every visible row
     * rebind.
     */
    fun setItems(data: List<SuperSearchItem>) {
        items = data
        notifyDataSetChanged()
    }
}
