/*
 * Shows a pensioner property row by converting the item's property terms through HtmlTextFormatter
 * into spanned text and setting it on the row's document text view.
 */
package rest.com.rest.investment.investments

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter

class PensionerPropertyViewHolder(itemView: View) :
    ManageInvestmentItemViewHolder(itemView) {
    /**
     * Looked up once when the holder is built, so each bind only replaces the text.
     */
    private val investmentPropertyDocument: MaterialTextView =
        itemView.findViewById(R.id.investmentPropertyDocument)

    fun bind(item: PensionerPropertyItem) {
        investmentPropertyDocument.text = HtmlTextFormatter.toSpanned(item.propertyTerms)
    }

}
