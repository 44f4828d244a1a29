/*
 * Copies an AdviceItem's title and description into the advice layout's two text views. The item's
 * action and call texts are not read by this holder.
 */
package rest.com.rest.investment.investments

import android.view.View
import android.widget.TextView

import rest.com.rest.R

class AdviceViewHolder(
    itemView: View
) : ManageInvestmentItemViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.title)
    private val description: TextView = itemView.findViewById(R.id.description)

    /**
     * A null Spanned leaves the matching text view empty.
     */
    fun bind(item: AdviceItem) {
        title.text = item.title
        description.text = item.description
    }
}
