/*
 * Binds one investment detail row, showing its key and value text and running the item's help
 * action when the question view is tapped.
 */
package rest.com.rest.investment.investments

import android.view.View
import android.widget.TextView
import rest.com.rest.R

class InvestmentOptionDetailViewHolder(itemView: View) : InvestmentDetailViewHolder(itemView) {

    private val value = itemView.findViewById<TextView>(R.id.value)
    private val key = itemView.findViewById<TextView>(R.id.key)
    private val question = itemView.findViewById<TextView>(R.id.investmentQuestion)

    fun bind(item: InvestmentDetail) {
        key.setText(item.key)
        value.text = item.value
        // The listener is replaced on every bind, so a recycled row only triggers the current
        // item's help.
        question.setOnClickListener {
            item.help()
        }
    }
}
