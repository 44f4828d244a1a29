/*
 * RecyclerView adapter for the investment confirmation screen. Each item's layout id doubles as
 * its view type: onCreateViewHolder inflates that layout and picks the matching holder, then
 * onBindViewHolder chooses the bind call by holder class and casts the item to the type that
 * holder expects.
 */
package rest.com.rest.investment.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import rest.com.rest.R

class ConfirmationAdapter(var items: List<ConfirmationItem>) :
    RecyclerView.Adapter<ConfirmationViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example a ChangeDisclaimer row returns R.layout.item_investment_change_disclaimer, which
     * onCreateViewHolder both inflates and maps to ChangeDisclaimerViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].layoutId
    }

    fun updateItems(items: List<ConfirmationItem>) {
        this.items = items
        // Redraws every row, since the new list may differ in size and order.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ConfirmationViewHolder, position: Int) {
        val item = items[position]
        when {
            holder is InvestmentSummaryViewHolder -> holder.bind(item as InvestmentSummaryItem)
            holder is ChangeDisclaimerViewHolder -> holder.bind(item as ChangeDisclaimer)
            holder is TermsViewHolder -> holder.bind(item as Terms)
            holder is SubmitViewHolder -> holder.bind(item as Submit)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        // A layout id outside these four throws, so each new item type needs a case here.
        return when (viewType) {
            R.layout.item_investment_summary ->
                InvestmentSummaryViewHolder(itemView)
            R.layout.item_investment_change_disclaimer ->
                ChangeDisclaimerViewHolder(itemView)
            R.layout.item_investment_terms ->
                TermsViewHolder(itemView)
            R.layout.item_investment_submit ->
                SubmitViewHolder(itemView)
            else -> throw RuntimeException("Unknown layout id")
        }
    }
}
