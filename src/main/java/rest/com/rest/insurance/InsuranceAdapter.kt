/*
 * Shows a mixed list of insurance rows in a RecyclerView by using each item's layout resource id
 * as its view type. getItemViewType returns the item's layoutRes, onCreateViewHolder inflates that
 * same id and picks a holder class by it, and onBindViewHolder casts the item to the subclass that
 * holder expects. The items list must therefore pair each layout id with its matching item
 * subclass.
 */
package rest.com.rest.insurance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class InsuranceAdapter(private val items: List<InsuranceListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].layoutRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(viewType, parent, false)
        // Any layout id without a branch here throws, so a new InsuranceListItem subclass needs
        // its own holder case.
        return when (viewType) {
            R.layout.item_insurance_cover_details -> CoverViewHolder(itemView)
            R.layout.item_insurance_status -> InsuranceStatusViewHolder(itemView)
            R.layout.item_insurance_header -> InsuranceHeaderViewHolder(itemView)
            R.layout.item_insurance_total_cost -> TotalCostViewHolder(itemView)
            R.layout.item_insurance_change_cover -> DisclaimerViewHolder(itemView)
            R.layout.item_insurance_as_of_date -> AsAtDateViewHolder(itemView)
            else -> throw RuntimeException("Unknown layout id")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts throw ClassCastException if an item's layoutRes points at a holder for another
        // subclass; header holders bind nothing.
        when (holder) {
            is CoverViewHolder -> holder.bind(item as InsuranceCoverItem)
            is InsuranceStatusViewHolder -> holder.bind(item as InsuranceStatus)
            is TotalCostViewHolder -> holder.bind(item as InsuranceTotalCostPerWeek)
            is DisclaimerViewHolder -> holder.bind(item as DisclaimerItem)
            is AsAtDateViewHolder -> holder.bind(item as InsuranceCoverDate)
            is InsuranceHeaderViewHolder -> {}
        }
    }
}
