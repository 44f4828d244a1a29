/*
 * Fills the horizontal historical balance strip on each bind. It clears the container, adds a
 * prior-history notice first if needed, and then adds one detail view per data entry. Afterwards
 * it scrolls to the right end, so the last entry is in view.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import rest.com.rest.R
import rest.com.rest.balance.views.HistoricalBalanceDetailView
import rest.com.rest.databinding.ItemHistoricalBalanceBinding
import rest.com.rest.model.ViewState

class HistoricalBalanceViewHolder(itemView: ItemHistoricalBalanceBinding) : BaseHomeViewHolder(itemView.root) {
    private val historicalBalanceContainer: LinearLayout = itemView.historicalBalanceHolder
    private val horizontalScroll: HorizontalScrollView = itemView.horizontalScrollView

    private fun scrollToEnd(holder: HistoricalBalanceViewHolder) {
        holder.horizontalScroll.fullScroll(View.FOCUS_RIGHT)
    }

    fun bind(item: HistoricalBalance) {
        // In INITIAL state the row gets zero height, which hides it while it stays in the list.
        // All other states wrap their content.
        itemView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            if (item.state == ViewState.INITIAL) 0 else RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Holders are reused, so without this step the views from an earlier bind would pile up
        // next to the new ones.
        historicalBalanceContainer.removeAllViews()

        if (item.hasPriorHistory) {
            val inflater = LayoutInflater.from(itemView.context)
            val view = inflater.inflate(R.layout.layout_contact_prior_history, historicalBalanceContainer, false)
            historicalBalanceContainer.addView(view)
        }

        item.data.forEach {
            val balanceView = HistoricalBalanceDetailView(itemView.context)
            balanceView.setData(it)
            historicalBalanceContainer.addView(balanceView)
        }
        // The 100 ms delay lets the children added above be laid out before fullScroll works out
        // how far right it can go.
        horizontalScroll.postDelayed({ scrollToEnd(this) }, 100)
    }
}
