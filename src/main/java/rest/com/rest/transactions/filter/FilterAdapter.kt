/*
 * Shows a mixed list of filter rows in a RecyclerView, using each item's layout id as its view
 * type so that creation and binding can pick the matching holder.
 */
package rest.com.rest.transactions.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class FilterAdapter(items: List<FilterItem>) : RecyclerView.Adapter<FilterViewHolder>() {

    private var items: List<FilterItem> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getLayoutId()

    fun updateItems(items: List<FilterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]

        // Divider rows have nothing to bind; the cast holds because this holder is only created
        // for the transaction type layout.
        if (holder is TransactionTypeViewHolder) {
            holder.bind(item as TransactionTypeItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemView = inflater.inflate(viewType, parent, false)
        // Layout ids not listed here throw, so each new item kind needs its own branch.
        return when (viewType) {
            R.layout.item_filter_transaction_type -> TransactionTypeViewHolder(itemView)
            R.layout.item_filter_divider -> DividerViewHolder(itemView)
            else -> throw RuntimeException("Unknown layout id")
        }
    }
}
