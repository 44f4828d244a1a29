/*
 * Shows the intro text, parsed from HTML, in the row's text view and then underlines its links;
 * bind can run again for a recycled view.
 */
package rest.com.rest.investment.editinvestments

import android.view.View
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.underlineLinks

class IntroViewHolder(itemView: View): EditInvestmentViewHolder(itemView) {
    private val introBody: TextView = itemView.findViewById(R.id.investmentIntroTextView)

    fun bind(item: IntroItem) {
        introBody.text = HtmlTextFormatter.toSpanned(item.introBody)
        introBody.underlineLinks()
    }
}
