/*
 * Describes a divider row in the rollover result list. View type 3 inflates the divider layout,
 * unattached to the parent, into a generic BindingViewHolder.
 */
package rest.com.rest.supermatch.rollover.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemSuperSearchDividerBinding
import rest.com.rest.supermatch.search.viewholders.BindingViewHolder

class DividerItem : RolloverResultItem() {

    override val viewType: Int = 3

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSuperSearchDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    companion object
}
