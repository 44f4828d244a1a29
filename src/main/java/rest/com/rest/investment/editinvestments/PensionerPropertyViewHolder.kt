/*
 * Shows the pension property terms as formatted HTML in one text view. Any link the user taps is
 * opened with a view intent for that URL, started from the item view's context.
 */
package rest.com.rest.investment.editinvestments

import android.content.Intent
import android.net.Uri
import android.view.View

import com.google.android.material.textview.MaterialTextView

import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.setUrlClickListener

class PensionerPropertyViewHolder(itemView: View) : EditInvestmentViewHolder(itemView) {

    private val investmentPropertyDocument: MaterialTextView = itemView.findViewById(R.id.investmentPropertyDocument)

    fun bind(item: EditPensionerPropertyItem) {
        investmentPropertyDocument.apply {
            // Inside apply the receiver is this same view, so this sets its own text to the
            // spanned form of the terms.
            investmentPropertyDocument.text = HtmlTextFormatter.toSpanned(item.propertyTerms)
            // The listener receives the tapped URL string and wraps it in an ACTION_VIEW intent
            // for the system to handle.
            setUrlClickListener { url: String ->
                itemView.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                })
            }
        }
    }
}
