/*
 * Shows a list of edit-investment data rows, using each item's layout id as its view type.
 * onCreateViewHolder inflates that layout and picks the matching holder. Edit rows also get the
 * listener and realPosition, the position passed in by the creator.
 */
package rest.com.rest.investment.editinvestments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class DataAdapter(var items: List<EditInvestmentDataItem>, var listener: EditInvestmentsAdapter.Listener, var realPosition: Int) : RecyclerView.Adapter<EditInvestmentDataViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutId

    fun updateItems(items: List<EditInvestmentDataItem>) {
        this.items = items
        // Rebinds every row, since no diff is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EditInvestmentDataViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is DataItemViewHolder -> {
                // The cast assumes the DataItem layout comes only from DataItem instances; any
                // other item type would throw ClassCastException.
                holder.bind(item as DataItem)
            }
            is EditItemViewHolder -> {
                holder.bind(item as EditItem, listener, realPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditInvestmentDataViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when(viewType) {
            DataItem.layoutId -> DataItemViewHolder(itemView)
            // Any other layout id, for example one from a new item type, throws here.
            R.layout.item_edit_investment_edit -> EditItemViewHolder(itemView)
            else -> throw RuntimeException("Unknown layout id")
        }
    }
}
