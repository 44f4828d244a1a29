/*
 * List entry for a divider row that reports view type 9 and wraps the inflated separator in a
 * BindingViewHolder.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.DashboardItemSeparatorBinding

class SeparatorItem : ListItem() {

    override val viewType: Int
        get() = 9

    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DashboardItemSeparatorBinding.inflate(layoutInflater, parent, false)
        return BindingViewHolder(binding)
    }
}
