/*
 * Shows one DataItem as a title and value, painting both black when the item is new and otherwise
 * using the colors the layout started with.
 */
package rest.com.rest.investment.editinvestments

import android.view.View
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.util.extensions.resolveColor

class DataItemViewHolder(itemView: View) : EditInvestmentDataViewHolder(itemView) {
    private val titleTextView = itemView.findViewById<TextView>(R.id.titleTextView)
    private val valueTextView = itemView.findViewById<TextView>(R.id.valueTextView)
    /**
     * These are captured before any bind recolors the views, so a recycled holder that last showed
     * a new item can go back to the layout's colors.
     */
    private val defaultTitleColors = titleTextView.textColors
    private val defaultValueColors = valueTextView.textColors

    fun bind(item: DataItem) {
        titleTextView.setText(item.title)
        valueTextView.text = item.value

        if (item.isNew) {
            with(itemView) {
                titleTextView.setTextColor(resolveColor(R.color.black))
                valueTextView.setTextColor(resolveColor(R.color.black))
            }
        } else {
            // Holders are reused across rows, so without this restore the black would stick to
            // rows that are not new.
            titleTextView.setTextColor(defaultTitleColors)
            valueTextView.setTextColor(defaultValueColors)
        }
    }
}
