/*
 * Adapts a fixed list of detail items to a RecyclerView, using each item's layout resource id
 * directly as its view type. That one id chooses both the layout to inflate and the holder class.
 * A new item layout must therefore also be added to onCreateViewHolder, or creating its row
 * throws.
 */
package rest.com.rest.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

internal class TransactionsAdapter(private val items: List<TransactionDetailItem>) :
    RecyclerView.Adapter<TransactionBaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionBaseViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_transaction_detail_description -> TransactionTitleViewHolder(v)
            R.layout.item_transaction_detail -> TransactionDetailViewHolder(v)
            else -> throw RuntimeException("Unknown layout id")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getLayoutId()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The holder was created to match the item's layout, so these checks only cast it down to
     * reach the right bind.
     */
    override fun onBindViewHolder(holder: TransactionBaseViewHolder, position: Int) {
        val item = items[position]
        if (holder is TransactionTitleViewHolder) {
            holder.bind(item)
        } else if (holder is TransactionDetailViewHolder) {
            holder.bind(item)
        }
    }
}
