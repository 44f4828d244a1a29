/*
 * Shows the three identity strings in text views and wires the message-us link. A tap first leaves
 * overlay mode on the hosting activity, then runs the item's tracking callback.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.app.Activity
import rest.com.rest.util.extensions.exitOverlayMode
import android.view.View

import com.google.android.material.textview.MaterialTextView

import rest.com.rest.R

class IdentityDetailsViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    private val givenNameText: MaterialTextView = itemView.findViewById(R.id.givenNameText)
    private val familyNameText: MaterialTextView = itemView.findViewById(R.id.familyNameText)
    private val dobText: MaterialTextView = itemView.findViewById(R.id.dobText)
    private val messageUsText: MaterialTextView = itemView.findViewById(R.id.messageUs)

    fun bind(item: IdentityDetailsItem) {
        givenNameText.text = item.givenName
        familyNameText.text = item.familyName
        dobText.text = item.dob
        messageUsText.setOnClickListener { view -> onMessageUsClick(item, view) }
    }

    companion object {
        private fun onMessageUsClick(item: IdentityDetailsItem, view: View) {
            (view.context as Activity).exitOverlayMode()
            item.sendMessageUsTracking()
        }
    }
}
