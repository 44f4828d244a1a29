/*
 * Wraps one InboxMessage and its click handler as a view-type-1 row, and inflates the inbox item
 * layout into an InboxItemViewHolder. As a data class, two items are equal when both the message
 * and the handler are equal.
 */
package rest.com.rest.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.pelrilix.konductor.model.InboxMessage
import rest.com.rest.databinding.ViewInboxItemBinding
import rest.com.rest.inbox.viewholder.InboxItemViewHolder

data class InboxMessageItem(val data: InboxMessage, val onClick: (InboxMessage) -> Unit) : InboxListItem() {
    override val viewType: Int = 1

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutBinding = ViewInboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InboxItemViewHolder(layoutBinding)
    }
}
