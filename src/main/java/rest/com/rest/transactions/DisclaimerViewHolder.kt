/*
 * Row of the transaction list that copies a DisclaimerItem's disclaimer text into its TextView
 * each time it is bound.
 */
package rest.com.rest.transactions

import android.view.View
import android.widget.TextView
import rest.com.rest.R

class DisclaimerViewHolder(itemView: View) : TransactionViewHolder(itemView) {

    private val disclaimerText: TextView = itemView.findViewById(R.id.disclaimerTextView)

    fun bind(item: DisclaimerItem) {
        disclaimerText.text = item.disclaimer
    }
}
