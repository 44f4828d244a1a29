/*
 * Binds the empty-list row, showing the item's disclaimer in a text view that is looked up once
 * when the holder is created.
 */
package rest.com.rest.transactions

import android.view.View
import android.widget.TextView
import rest.com.rest.R

internal class EmptyViewHolder(itemView: View): TransactionViewHolder(itemView) {
    private val disclaimerText: TextView = itemView.findViewById(R.id.disclaimerTextView)

    fun bind(item: EmptyItem) {
        disclaimerText.text = item.disclaimer
    }
}
