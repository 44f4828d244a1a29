/*
 * Address row model: the entered address text plus a click callback, with the shown label falling
 * back to a prompt string when nothing has been entered.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.content.Context

import androidx.annotation.LayoutRes

import rest.com.rest.R

data class IdentityAddressItem(
    private val input: String,
    val onClick: () -> Unit
) : ListItem() {
    override val layoutRes: Int
        @LayoutRes
        get() = R.layout.item_supermatch_identity_address

    /**
     * Only an empty input shows the enter-address prompt; a whitespace-only string is shown as it
     * is.
     */
    fun resolveText(context: Context): String = if (input.isNotEmpty()) {
        input
    } else {
        context.getString(R.string.enter_residential_address)
    }

    override fun toString(): String = "SuperMatchIdentityAddress(input=$input, onClick=$onClick)"

    companion object
}
