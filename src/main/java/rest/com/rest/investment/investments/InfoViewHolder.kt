/*
 * Writes an InfoItem's text into the info layout's text view, replacing whatever a recycled view
 * showed before.
 */
package rest.com.rest.investment.investments

import android.view.View
import android.widget.TextView

import rest.com.rest.R

class InfoViewHolder(
    itemView: View
) : ManageInvestmentItemViewHolder(itemView) {

    private val infoTextView: TextView = itemView.findViewById(R.id.infoTextView)

    fun bind(item: InfoItem) {
        infoTextView.text = item.infoText
    }
}
