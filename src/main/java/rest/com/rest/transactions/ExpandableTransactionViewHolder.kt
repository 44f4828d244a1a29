/*
 * Binds an expandable transaction row. After the base bind, it fills a nested list with the item's
 * details. It then flips the arrow and shows or hides the details according to the item's expanded
 * flag. Taps are reported to the listener rather than toggled here.
 */
package rest.com.rest.transactions

import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import rest.com.rest.R
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show

internal class ExpandableTransactionViewHolder(
  itemView: View,
  private val listener: TransactionAdapter.ExpandListener
) : TransactionItemViewHolder<TransactionItem.DefaultItem>(itemView) {

  private val transactionLayout: ConstraintLayout = itemView.findViewById(R.id.transaction)
  private val detailsLayout: LinearLayout = itemView.findViewById(R.id.transactionDetails)
  private val breakdownList: RecyclerView = itemView.findViewById(R.id.breakdown)

  override fun bind(item: TransactionItem.DefaultItem) {
    super.bind(item)

    breakdownList.layoutManager = LinearLayoutManager(itemView.context)
    breakdownList.adapter = TransactionsAdapter(item.details)

    if (item.expanded) {
      // A vertical scale of -1 mirrors the arrow upside down to mark the open state.
      arrowView.scaleY = -1f
      detailsLayout.show()
    } else {
      arrowView.scaleY = 1f
      detailsLayout.hide()
    }

    transactionLayout.setOnClickListener { onToggleClicked(item, it) }
  }

  private fun onToggleClicked(item: TransactionItem.DefaultItem, v: View) {
    // Sends the opposite of the current flag and the row position; nothing changes here, since the
    // row's look follows item.expanded on the next bind.
    listener.onExpandChanged(!item.expanded, adapterPosition)
  }

}
