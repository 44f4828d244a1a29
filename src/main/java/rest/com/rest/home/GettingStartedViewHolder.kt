/*
 * Holder for the getting-started card that, on each bind, hands its binding and the item to
 * GettingStartedCardBinder.
 */
package rest.com.rest.home

import rest.com.rest.databinding.ItemGettingStartedCardBinding
import rest.com.rest.gettingstarted.GettingStartedCardBinder

class GettingStartedViewHolder(private val binding: ItemGettingStartedCardBinding) : BaseHomeViewHolder(binding.root) {
    fun bind(item: GettingStartedItem) {
        // Only the construction is used; the binder instance is not kept.
        GettingStartedCardBinder(binding, item)
    }
}
