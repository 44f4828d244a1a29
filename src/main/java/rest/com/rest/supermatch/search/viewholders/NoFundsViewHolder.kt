/*
 * Shows a no-funds message in a row whose root view is the text itself.
 */
package rest.com.rest.supermatch.search.viewholders

import rest.com.rest.R
import rest.com.rest.databinding.ItemNoFundsBinding
import rest.com.rest.supermatch.search.NoFundsItem

class NoFundsViewHolder(itemTextView: ItemNoFundsBinding) :
    BaseViewHolder<NoFundsItem>(itemTextView.root) {
    private val binding = itemTextView

    fun bind(item: NoFundsItem) {
        // A null message falls back to the records_updated_regularly string resource.
        binding.root.text =
            item.message?.let {
                it
            } ?: run {
                binding.root.context.resources.getString(R.string.records_updated_regularly)
            }
    }
}
