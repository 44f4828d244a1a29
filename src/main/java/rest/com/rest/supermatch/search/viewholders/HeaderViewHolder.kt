/*
 * Shows a section title: the layout's root is itself the text view, so bind sets the item's string
 * resource straight on it.
 */
package rest.com.rest.supermatch.search.viewholders

import rest.com.rest.databinding.ItemHeaderSuperSearchBinding
import rest.com.rest.supermatch.search.SuperSearchHeaderItem

class HeaderViewHolder(itemHeaderView: ItemHeaderSuperSearchBinding) :
    BaseViewHolder<SuperSearchHeaderItem>(itemHeaderView.root) {
    private val binding = itemHeaderView

    fun bind(item: SuperSearchHeaderItem) {
        binding.root.setText(item.titleRes)
    }
}
