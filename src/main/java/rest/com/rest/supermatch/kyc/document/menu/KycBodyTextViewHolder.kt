/*
 * Shows the menu's body copy. The message is passed through HtmlTextFormatter so markup in the
 * text is rendered as styled spans instead of raw tags.
 */
package rest.com.rest.supermatch.kyc.document.menu

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter

class KycBodyTextViewHolder(itemView: View) : KycDocumentMenuViewHolder(itemView) {

    private val textView: MaterialTextView by lazy { itemView.findViewById<MaterialTextView>(R.id.bodyTextView) }

    fun bind(item: KycDocumentMenuMessage) {
        textView.text = HtmlTextFormatter.toSpanned(item.message)
    }
}
