/*
 * Shows a flat list of transaction rows of several kinds in a RecyclerView, where each item's
 * layout resource also serves as its view type. updateItems swaps in the whole list and
 * getItemViewType reads each item's layout. onCreateViewHolder inflates that layout and picks the
 * matching holder, and onBindViewHolder casts the item to the type that holder expects.
 */
package rest.com.rest.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class TransactionAdapter(private val listener: ExpandListener) :
    RecyclerView.Adapter<TransactionViewHolder>() {

    /**
     * Replaced as a whole by updateItems; the adapter never edits it in place.
     */
    private var items: List<TransactionListItem> = emptyList()

    override fun getItemViewType(position: Int) = items[position].getLayoutRes()

    override fun getItemCount() = items.size

    fun updateItems(items: List<TransactionListItem>) {
        this.items = items
        // Redraws every row, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = items[position]
        // Each holder accepts one item type, so an item whose layout maps to another holder fails
        // the cast with ClassCastException.
        when (holder) {
            is ExpandableTransactionViewHolder -> holder.bind(item as TransactionItem.DefaultItem)
            is ContentViewHolder -> holder.bind(item as TransactionItem.PaymentItem)
            is DateViewHolder -> holder.bind(item as DateItem)
            is ErrorViewHolder -> holder.bind(item as ErrorItem)
            is DisclaimerViewHolder -> holder.bind(item as DisclaimerItem)
            is EmptyViewHolder -> holder.bind(item as EmptyItem)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_transactions_error -> ErrorViewHolder(view)
            R.layout.item_transaction_list_date -> DateViewHolder(view)
            R.layout.item_transaction_list_transaction -> ExpandableTransactionViewHolder(view, listener)
            R.layout.item_transaction_disclaimer -> DisclaimerViewHolder(view)
            R.layout.item_transactions_empty -> EmptyViewHolder(view)
            R.layout.item_transaction -> ContentViewHolder(view)
            else -> throw RuntimeException("Unknown layout id")
        }
    }

    interface ExpandListener {
        fun onExpandChanged(expanded: Boolean, position: Int)
    }
}
