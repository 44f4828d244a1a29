/*
 * Shows a list of BenefitItem values in a RecyclerView, letting each item report its view type and
 * build the holder that onCreateViewHolder returns for that type.
 */
package rest.com.rest.benefits.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BenefitAdapter(items: List<BenefitItem>) : RecyclerView.Adapter<BenefitViewHolder>() {

    private var items = items

    /**
     * Any item with the requested type is used, so items that share a view type must build the
     * same kind of holder. A type that no current item has throws.
     */
    private fun findItemByViewType(viewType: Int): BenefitItem {
        return items.firstOrNull { it.viewType == viewType }!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    fun setItems(items: List<BenefitItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FeaturedViewHolder -> holder.bind(item as FeaturedItem)
            is HeaderViewHolder -> holder.bind(item as HeaderItem)
            is MessageViewHolder -> holder.bind(item as MessageItem)
            // nothing to bind for the empty state
            is NoBenefitsViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        return findItemByViewType(viewType).createViewHolder(parent)
    }
}
