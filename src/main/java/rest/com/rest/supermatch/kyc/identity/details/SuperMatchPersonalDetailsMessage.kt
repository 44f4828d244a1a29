/*
 * List item holding one message string, which PersonalDetailsMessageViewHolder displays using the
 * identity message layout.
 */
package rest.com.rest.supermatch.kyc.identity.details

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class SuperMatchPersonalDetailsMessage(val message: String) : ListItem() {
    @get:LayoutRes
    override val layoutRes: Int get() {
        return R.layout.item_supermatch_identity_message
    }

    companion object
}
