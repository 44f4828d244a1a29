/*
 * Row model carrying only the callback that runs when the user chooses to enter the address
 * manually, plus its layout resource.
 */
package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.LayoutRes

import rest.com.rest.R

data class LinkToManualAddressItem(val onEnterManuallyClicked: () -> Unit) : ListItem() {
    override val layoutRes: Int
        @LayoutRes
        get() = R.layout.item_supermatch_identity_link_to_manual_address

    override fun toString(): String =
        "SuperMatchIdentityLinkToManualAddress(onEnterManuallyClicked=$onEnterManuallyClicked)"

    companion object
}
