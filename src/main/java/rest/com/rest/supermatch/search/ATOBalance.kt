/*
 * List row for a balance amount, with view type 3, that inflates the ATO balance layout into an
 * AtoBalanceViewHolder without passing it the callback.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemAtoBalanceBinding
import rest.com.rest.supermatch.search.viewholders.AtoBalanceViewHolder

data class ATOBalance(val balance: Double) : SuperSearchItem() {
    override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): AtoBalanceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AtoBalanceViewHolder(ItemAtoBalanceBinding.inflate(inflater, parent, false))
    }

    override val viewType: Int = 3
}
