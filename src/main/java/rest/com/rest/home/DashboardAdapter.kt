/*
 * Shows LayoutItem rows in a RecyclerView, with each item's layout resource id serving as its view
 * type; onCreateViewHolder inflates that layout and picks its holder, and onBindViewHolder passes
 * the item to that holder's bind.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class DashboardAdapter(private val items: List<LayoutItem>) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].layoutRes
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // Items shown with the contribution layout must be TransactionData, and items shown with
        // the insurance layout must be InsuranceData, or these casts throw.
        if (holder is ContributionViewHolder) {
            holder.bind(item as TransactionData)
        } else if (holder is InsuranceViewHolder) {
            holder.bind(item as InsuranceData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only the contribution and insurance card layouts are known here; any other layout id
        // throws.
        return when (viewType) {
            R.layout.item_dashboard_card_contribution -> ContributionViewHolder(itemView)
            R.layout.item_dashboard_card_insurance -> InsuranceViewHolder(itemView)
            else -> throw RuntimeException("Unknown view type")
        }
    }
}
