/*
 * Binds a MoreInformationItem by converting its text from HTML to spanned text and then
 * underlining the links in the TextView.
 */
package rest.com.rest.investment.optiondetails

import android.view.View
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.underlineLinks

class MoreInformationViewHolder(itemView: View) : InvestmentOptionAdapterViewHolder(itemView) {

    private val more = itemView.findViewById<TextView>(R.id.moreTextView)

    fun bind(item: MoreInformationItem) {
        more.text = HtmlTextFormatter.toSpanned(item.more)
        more.underlineLinks()
    }

}
