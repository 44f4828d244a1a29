/*
 * List item for the identity update options row, carrying the callbacks that
 * IdentityOptionsViewHolder invokes for the checkbox and the link.
 */
package rest.com.rest.supermatch.kyc.identity.details

import rest.com.rest.R

data class SuperMatchIdentityUpdateOptions(
    private val message: String,
    val onPostalAddressChecked: (Boolean) -> Unit,
    val onInternationalAddressClicked: () -> Unit
) : ListItem() {
    override val layoutRes: Int get() {
        return R.layout.item_supermatch_identity_update_options
    }

    companion object
}
