/*
 * Binds an address item to a button: the button text comes from the item's resolveText, and a tap
 * runs the item's onClick callback.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.view.View

import com.google.android.material.button.MaterialButton

import rest.com.rest.R

class IdentityAddressViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private var button: MaterialButton = itemView.findViewById(R.id.selectAddress)

    /**
     * The listener is replaced on each bind, so a recycled row only calls its latest item's
     * callback.
     */
    fun bind(item: IdentityAddressItem) = button.run {
        text = item.resolveText(context)
        setOnClickListener { view -> onSelectAddressClick(item, view) }
    }

    companion object {
        private fun onSelectAddressClick(item: IdentityAddressItem, view: View) {
            item.onClick()
        }
    }
}
