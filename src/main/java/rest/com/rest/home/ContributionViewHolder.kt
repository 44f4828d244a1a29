/*
 * Shows one transaction's date and amount in two text views, which are looked up once when the
 * holder is built.
 */
package rest.com.rest.home

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class ContributionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val dateTextView: MaterialTextView
    private val amountTextView: MaterialTextView

    fun bind(item: TransactionData) {
        dateTextView.setText(item.date)
        amountTextView.setText(item.amount)
    }

    /**
     * Runs at construction, so both fields are set before any bind call reads them.
     */
    init {
        dateTextView = itemView.findViewById(R.id.contributionDate)
        amountTextView = itemView.findViewById(R.id.contributionAmount)
    }
}
