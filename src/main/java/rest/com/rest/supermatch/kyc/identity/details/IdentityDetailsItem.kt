/*
 * Read-only identity summary row: the given name, family name and date of birth as display
 * strings, plus a callback the view holder runs when the message-us link is tapped.
 */
package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.LayoutRes

import rest.com.rest.R

data class IdentityDetailsItem(
    val givenName: String,
    val familyName: String,
    val dob: String,
    val sendMessageUsTracking: () -> Unit
) : ListItem() {
    override val layoutRes: Int
        @LayoutRes
        get() = R.layout.item_supermatch_identity_details

    override fun toString(): String =
        "SuperMatchIdentityDetails(givenName=$givenName, familyName=$familyName, dob=$dob" +
            ", sendMessageUsTracking=$sendMessageUsTracking)"

    companion object
}
