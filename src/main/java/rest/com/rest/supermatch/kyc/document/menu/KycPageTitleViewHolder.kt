/*
 * Shows the menu's page title. The title is passed through HtmlTextFormatter so markup in it is
 * displayed as formatted text.
 */
package rest.com.rest.supermatch.kyc.document.menu

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter

class KycPageTitleViewHolder(itemView: View) : KycDocumentMenuViewHolder(itemView) {

    private val titleView: MaterialTextView by lazy { itemView.findViewById<MaterialTextView>(R.id.titleTextView) }

    fun bind(item: KycDocumentMenuTitle) {
        titleView.text = HtmlTextFormatter.toSpanned(item.title)
    }
}
