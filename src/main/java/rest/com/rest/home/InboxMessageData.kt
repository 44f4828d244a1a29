/*
 * Describes a what's-new inbox message on the home list with view type 2 and inflates its layout
 * into a WhatsNewMessageViewHolder. Because showMessage is a data-class property, equality also
 * compares the lambda.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemWhatsNewMessageBinding

data class InboxMessageData(
    val title: String,
    val body: String?,
    val icon: String?,
    val type: String,
    val showMessage: () -> Unit
) : HomeListItem() {
    override val viewType: Int = 2

    override fun createViewHolder(parent: ViewGroup): ItemViewHolderBase {
        val binding = ItemWhatsNewMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WhatsNewMessageViewHolder(binding)
    }
}
