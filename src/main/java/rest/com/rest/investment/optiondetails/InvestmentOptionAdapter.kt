/*
 * Turns a fixed list of sealed detail items into rows. Each item's layout resource id is returned
 * as its view type, inflated directly in onCreateViewHolder and mapped there to a holder class.
 * onBindViewHolder then casts the item to the type that holder expects, so an item and its holder
 * must agree on the same layout id.
 */
package rest.com.rest.investment.optiondetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class InvestmentOptionAdapter(
    val items: List<InvestmentOptionAdapterItem>
) : RecyclerView.Adapter<InvestmentOptionAdapterViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Using the layout id as the view type lets onCreateViewHolder inflate it without a lookup
        // table; for example, a HowItem yields item_investment_option_detail_how and so gets a
        // HowViewHolder.
        return items[position].getLayoutRes()
    }

    override fun onBindViewHolder(holder: InvestmentOptionAdapterViewHolder, position: Int) {
        val item = items[position]

        // The cast follows from the holder type alone; an item whose layout maps to a different
        // holder would fail here with a ClassCastException.
        return when (holder) {
            is BannerViewHolder -> holder.bind(item as BannerItem)
            is HeaderViewHolder -> holder.bind(item as HeaderItem)
            is HowViewHolder -> holder.bind(item as HowItem)
            is DataViewHolder -> holder.bind(item as DataItem)
            is RiskViewHolder -> holder.bind(item as RiskItem)
            is MoreInformationViewHolder -> holder.bind(item as MoreInformationItem)
            // Divider and empty holders have nothing to bind
            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InvestmentOptionAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        // Any layout id not listed here, such as one from a newly added item type, ends in the
        // exception below.
        return when (viewType) {
            R.layout.item_investment_option_banner -> BannerViewHolder(view)
            R.layout.item_investment_option_detail_data_item -> DataViewHolder(view)
            R.layout.item_investment_option_detail_data_risk -> RiskViewHolder(view)
            R.layout.item_investment_option_detail_divider -> DividerInvestmentViewHolder(view)
            R.layout.item_investment_option_detail_header -> HeaderViewHolder(view)
            R.layout.item_investment_option_detail_how -> HowViewHolder(view)
            R.layout.item_investment_option_empty -> EmptyInvestmentViewHolder(view)
            R.layout.item_investment_option_more_info -> MoreInformationViewHolder(view)
            else -> throw RuntimeException("Unknown layout id")
        }
    }
}
