/*
 * Binds a DataItem to its row: the header as plain text, the body through
 * HtmlTextFormatter.toSpanned, and the icon by resource id.
 */
package rest.com.rest.investment.optiondetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter

class DataViewHolder(itemView: View) : InvestmentOptionAdapterViewHolder(itemView) {
  private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
  private val header: TextView = itemView.findViewById(R.id.headerTextView)
  private val body: TextView = itemView.findViewById(R.id.bodyTextView)
  private val help: TextView = itemView.findViewById(R.id.investmentQuestion)

  fun bind(item: DataItem) {
    header.text = item.header
    body.text = HtmlTextFormatter.toSpanned(item.body)
    iconImageView.setImageResource(item.icon)
    // The listener is replaced on each bind, so a recycled row calls only the current item's help
    // lambda.
    help.setOnClickListener { item.help.invoke() }
  }
}
