/*
 * List row for a reward or benefit message, view type 3; body and iconUrl may be null,
 * iconPlaceholder is a drawable resource id, and showMessage runs when the row is tapped.
 */
package rest.com.rest.benefits.view

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemBenefitsMessageBinding

data class MessageItem(
        val title: String,
        val body: String?,
        val iconUrl: String?,
        val iconPlaceholder: Int,
        val messageType: String,
        val showMessage: () -> Unit
): BenefitItem() {
    override val viewType: Int = 3
    override fun createViewHolder(parent: ViewGroup): BenefitViewHolder {
        val binding = ItemBenefitsMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }
}
