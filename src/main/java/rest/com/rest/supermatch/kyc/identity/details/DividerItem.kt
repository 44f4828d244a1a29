/*
 * List entry that carries no data, only the divider layout resource to inflate.
 */
package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.LayoutRes

import rest.com.rest.R

class DividerItem : ListItem() {
    override val layoutRes: Int
        @LayoutRes
        get() = R.layout.item_landing_divider

    companion object
}
