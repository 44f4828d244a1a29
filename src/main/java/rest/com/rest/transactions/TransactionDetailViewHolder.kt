/*
 * Binds a transaction detail row by writing the item's title and display value into two text views
 * that are looked up once when the holder is created.
 */
package rest.com.rest.transactions

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

internal class TransactionDetailViewHolder(itemView: View) : TransactionBaseViewHolder(itemView) {
    private val titleView = itemView.findViewById<MaterialTextView>(R.id.transactionDetailTitle)
    private val valueView = itemView.findViewById<MaterialTextView>(R.id.transactionDetailValue)

    fun bind(item: TransactionDetailItem) {
        titleView.text = item.title
        valueView.text = item.displayValue
    }
}
