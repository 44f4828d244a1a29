/*
 * Supplies a divider row with no data; its holder is a plain BindingViewHolder, which the adapter
 * binds to nothing, so the layout shows as inflated.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemSuperSearchDividerBinding
import rest.com.rest.supermatch.search.viewholders.BindingViewHolder

class DividerItem : SuperSearchItem() {
    override val viewType = 10

    override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): BindingViewHolder =
        ItemSuperSearchDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { BindingViewHolder(it) }
}
