/*
 * Lookup row for a Suburb; its label comes from renderAsString on each read.
 */
package rest.com.rest.supermatch.address

import rest.com.rest.supermatch.network.model.Suburb

data class SuburbLookUpItem(private val suburb: Suburb,
                            override val onClick: () -> Unit) : LookUpItem() {
    override val label: String
        get() = suburb.renderAsString()
}
