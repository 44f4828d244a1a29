/*
 * Binds a manual-entry row by turning the word "manually" in its text into a clickable link that
 * runs the item's onEnterManuallyClicked callback.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.view.View
import rest.com.rest.util.extensions.setClickableLink
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class ManualEntryViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val manualEntryText: MaterialTextView = itemView.findViewById(R.id.smIdentityEnterManually)

    private fun onItemClicked(item: LinkToManualAddressItem, view: View) {
        item.onEnterManuallyClicked.invoke()
    }

    fun bind(item: LinkToManualAddressItem) {
        manualEntryText.setClickableLink("manually") { view -> onItemClicked(item, view) }
    }
}
