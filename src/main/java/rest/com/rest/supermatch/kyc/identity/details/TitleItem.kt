/*
 * Title row model holding a string resource id rather than text, so the view holder resolves it
 * when it binds.
 */
package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import rest.com.rest.R

data class TitleItem(@StringRes val titleRes: Int) : ListItem() {
    override val layoutRes: Int
        @LayoutRes
        get() = R.layout.item_page_title

    override fun toString(): String = "SuperMatchIdentityDetailsTitle(titleRes=$titleRes)"

    companion object
}
