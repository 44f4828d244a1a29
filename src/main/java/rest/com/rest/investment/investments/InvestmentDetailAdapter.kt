/*
 * Shows a fixed list of detail items in a RecyclerView, with each item's layout id used as its
 * view type. onCreateViewHolder inflates that layout and picks the matching holder.
 * onBindViewHolder casts the item back to the matching type before binding it.
 */
package rest.com.rest.investment.investments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import rest.com.rest.R

class InvestmentDetailAdapter(
    val items: List<InvestmentDetailItem>
) : RecyclerView.Adapter<InvestmentDetailViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * For example, an InvestmentDetail returns R.layout.item_investment_option_detail, which
     * onCreateViewHolder then inflates directly.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onBindViewHolder(holder: InvestmentDetailViewHolder, position: Int) {
        val item = items[position]

        // Holders of any other subtype fall through and are left unbound.
        when (holder) {
            is InvestmentOptionDetailViewHolder -> (item as InvestmentDetail).let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InvestmentDetailViewHolder = LayoutInflater.from(parent.context).inflate(viewType, parent, false).let {
        // Any layout id other than the option detail layout throws.
        when (viewType) {
            R.layout.item_investment_option_detail -> InvestmentOptionDetailViewHolder(it)
            else -> throw RuntimeException("Unknown layout id")
        }
    }
}
