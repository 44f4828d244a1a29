/*
 * Holds a fund row's title resource and balance, which the adapter hands to AtoFundViewHolder.bind
 * once the holder is inflated from this layout.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import rest.com.rest.databinding.ItemSuperSearchAtoFundBinding
import rest.com.rest.supermatch.search.viewholders.AtoFundViewHolder

data class AtoSuperItem(@StringRes val titleRes: Int, val balance: Double) : SuperSearchItem() {
    override val viewType = 6
    override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): AtoFundViewHolder =
        ItemSuperSearchAtoFundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { AtoFundViewHolder(it) }

    /**
     * This custom label replaces the generated data-class text, but equality still compares
     * titleRes and balance.
     */
    override fun toString() = "ATOSuper(titleRes=$titleRes, balance=$balance)"
}
