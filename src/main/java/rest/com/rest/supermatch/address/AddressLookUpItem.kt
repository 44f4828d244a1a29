/*
 * Wraps an Address as a lookup row whose label is its full address text.
 */
package rest.com.rest.supermatch.address

import rest.com.rest.supermatch.network.model.Address

data class AddressLookUpItem(
    private val address: Address,
    override val onClick: () -> Unit
) : LookUpItem() {

    override val label: String get() {
        return address.fullAddress
    }
}
