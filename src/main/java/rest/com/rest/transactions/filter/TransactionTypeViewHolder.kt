/*
 * Binds one transaction type row's title and checkbox, and reports user taps back through the
 * item's callback along with the row position.
 */
package rest.com.rest.transactions.filter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import rest.com.rest.R

class TransactionTypeViewHolder(itemView: View) : FilterViewHolder(itemView) {

    private val label: TextView = itemView.findViewById(R.id.filterLabel)

    private val checkbox: CheckBox = itemView.findViewById(R.id.filterCheckbox)

    fun bind(item: TransactionTypeItem) {
        label.text = item.category.formatedTitle

        // A checkbox toggles before its click listener runs, so the state read there is the new
        // one.
        checkbox.setOnClickListener { onItemClicked(item, this) }
        checkbox.isChecked = item.isChecked()
    }

    private fun onItemClicked(
            item: TransactionTypeItem,
            holder: TransactionTypeViewHolder
    ) {
        item.onCheckedChange(holder.adapterPosition, holder.checkbox.isChecked)
    }
}
