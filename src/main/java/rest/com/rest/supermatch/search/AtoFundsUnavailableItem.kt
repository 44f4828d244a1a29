/*
 * Describes a fixed list row that carries no data: it inflates its layout into a plain
 * BindingViewHolder, which the adapter's bind step leaves exactly as inflated.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemAtoFundsUnavailableBinding
import rest.com.rest.supermatch.search.viewholders.BindingViewHolder

class AtoFundsUnavailableItem : SuperSearchItem() {
    override val viewType = 5

    override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): BindingViewHolder =
        ItemAtoFundsUnavailableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { BindingViewHolder(it) }
}
