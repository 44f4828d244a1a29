/*
 * Renders a mixed list of investment rows in a RecyclerView, using each item's layout resource
 * both as the view type and as the layout to inflate, so any layout other than the two mapped ones
 * throws.
 */
package rest.com.rest.investment.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class InvestmentOptionsListAdapter(val items: List<InvestmentOptionsItem>) :
    RecyclerView.Adapter<InvestmentOptionsViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutRes

    override fun onBindViewHolder(holder: InvestmentOptionsViewHolder, position: Int) {
        val item = items[position]

        if (holder is InvestmentOptionViewHolder) {
            // Only option rows are bound; an item shown with the option list layout must be an
            // InvestmentItem or the cast throws, and dividers need no data.
            holder.bind(item as InvestmentItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvestmentOptionsViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.item_investment_option_divider -> DividerInvestmentItem(itemView)
            R.layout.item_investment_option_list -> InvestmentOptionViewHolder(itemView)
            else -> throw RuntimeException("Unknown layout id")
        }
    }
}
