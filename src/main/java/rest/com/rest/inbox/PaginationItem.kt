/*
 * Represents the loading spinner row at the end of the inbox list. It uses view type 3 and
 * inflates the pagination layout into a PaginationViewHolder.
 */
package rest.com.rest.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ViewPaginationItemBinding
import rest.com.rest.inbox.viewholder.PaginationViewHolder

class PaginationItem : InboxListItem() {

    override val viewType: Int = 3

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutBinding = ViewPaginationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaginationViewHolder(layoutBinding)
    }
}
