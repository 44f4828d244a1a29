/*
 * Row with no data and view type 4 that inflates the funds-available layout into a plain
 * BindingViewHolder, passing it no callback.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemAtoFundsAvailableBinding
import rest.com.rest.supermatch.search.viewholders.BindingViewHolder

class ATOFundsAvailableItem : SuperSearchItem() {
    override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(ItemAtoFundsAvailableBinding.inflate(inflater, parent, false))
    }

    override val viewType: Int = 4

}
