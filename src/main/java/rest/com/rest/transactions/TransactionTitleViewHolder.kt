/*
 * Binds a title-only transaction detail row; it shows just the item's title and leaves any value
 * on the item unshown.
 */
package rest.com.rest.transactions

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

internal class TransactionTitleViewHolder(itemView: View) : TransactionBaseViewHolder(itemView) {
    private val titleView = itemView.findViewById<MaterialTextView>(R.id.transactionDetailTitle)

    fun bind(item: TransactionDetailItem) {
        titleView.text = item.title
    }
}
