/*
 * Binds an ATO-held super item to a row: the title comes from the item's string resource id, and
 * the balance from Util.formatDollars. Both views are rewritten on each bind, so recycled rows
 * show no stale text.
 */
package rest.com.rest.supermatch.search.viewholders

import com.google.android.material.textview.MaterialTextView
import rest.com.rest.databinding.ItemSuperSearchAtoFundBinding
import rest.com.rest.supermatch.search.AtoSuperItem
import rest.com.rest.util.Util

class AtoFundViewHolder(itemViewBinding: ItemSuperSearchAtoFundBinding) :
    BaseViewHolder<AtoSuperItem>(itemViewBinding.root) {
    private val titleText: MaterialTextView = itemViewBinding.atoFundTitle
    private val balanceText: MaterialTextView = itemViewBinding.atoFundBalance

    fun bind(item: AtoSuperItem) {
        titleText.setText(item.titleRes)
        balanceText.text = Util.formatDollars(item.balance)
    }
}
