/*
 * Drives the mixed investments list. Each item's layout id serves as its view type, and
 * onCreateViewHolder inflates that layout and picks the matching holder. onBindViewHolder then
 * casts the item back to the type paired with that holder. The two mappings must stay in step, or
 * a bind fails with a ClassCastException.
 */
package rest.com.rest.investment.investments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class InvestmentsAdapter(
        val items: List<ManageInvestmentAdapterItem>
) : RecyclerView.Adapter<ManageInvestmentItemViewHolder>() {
    override fun getItemCount() = items.size

    /**
     * Using the layout resource as the view type lets onCreateViewHolder pass it straight to
     * inflate.
     */
    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onBindViewHolder(holder: ManageInvestmentItemViewHolder, position: Int) {
        val item = items[position]
        // A holder type missing from this when is left unbound without any error.
        when (holder) {
            is ExploreViewHolder -> {
                holder.bind(item as ExploreItem)
            }
            is InfoViewHolder -> {
                holder.bind(item as InfoItem)
            }
            is ManageViewHolder -> {
                holder.bind(item as ManageItem)
            }
            is AdviceViewHolder -> {
                holder.bind(item as AdviceItem)
            }
            is InvestmentViewHolder -> {
                holder.bind(item as InvestmentItem)
            }
            is BannerViewHolder -> {
                holder.bind(item as BannerItem)
            }
            is PensionerPropertyViewHolder -> {
                holder.bind(item as PensionerPropertyItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageInvestmentItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any layout id outside these seven throws, so a new item type needs a branch both here
        // and in onBindViewHolder.
        return when (viewType) {
            R.layout.item_investment_option -> InvestmentViewHolder(view)
            R.layout.item_investment_advice -> AdviceViewHolder(view)
            R.layout.item_investment_info -> InfoViewHolder(view)
            R.layout.item_investment_manage -> ManageViewHolder(view)
            R.layout.item_investment_explore -> ExploreViewHolder(view)
            R.layout.item_investment_banner -> BannerViewHolder(view)
            R.layout.item_pensioner_property -> PensionerPropertyViewHolder(view)
            else -> throw RuntimeException("Unknown layout id")
        }
    }
}
