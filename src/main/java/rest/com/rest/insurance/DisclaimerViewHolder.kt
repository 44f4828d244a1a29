/*
 * Binds a DisclaimerItem: the message gets a message-us link that calls the item's callback, and
 * the additional text is passed to Util.linkifyView after being set.
 */
package rest.com.rest.insurance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.setMessageUsLink

class DisclaimerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val messageView: MaterialTextView = itemView.findViewById(R.id.changeInsuranceMessage)
    private val disclaimerView: MaterialTextView = itemView.findViewById(R.id.insuranceDisclaimer)

    fun bind(item: DisclaimerItem) {
        // Trimming drops leading and trailing whitespace left in the converted Spanned.
        messageView.text = item.messageText.trim()
        messageView.setMessageUsLink { item.onMessageUsClicked() }
        disclaimerView.text = item.additionalText.trim()
        // Runs after the text is set, so it acts on the new disclaimer text.
        Util.linkifyView(disclaimerView)
    }

}
