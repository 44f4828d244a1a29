/*
 * Looks up the date TextView once per holder and shows the DateItem's date string on each bind.
 */
package rest.com.rest.transactions

import android.view.View
import android.widget.TextView

import rest.com.rest.R

class DateViewHolder(itemView: View) : TransactionViewHolder(itemView) {
  private val dateText = itemView.findViewById<TextView>(R.id.dateTextView)

  fun bind(item: DateItem) {
    dateText.text = item.date
  }
}
