/*
 * Shows the text of a SuperMatchPersonalDetailsMessage in a single text view.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter

class PersonalDetailsMessageViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val messageView: MaterialTextView = itemView.findViewById(R.id.smPersonalDetailsMessage)

    fun bind(item: SuperMatchPersonalDetailsMessage) {
        // The message goes through HtmlTextFormatter.toSpanned instead of being set as a raw
        // string.
        messageView.text = HtmlTextFormatter.toSpanned(item.message)
    }
}
