/*
 * Fills the other-funds section heading, title and subtitle, from the item's string resource ids.
 * Both are set on each bind, so a recycled holder never keeps a previous item's text.
 */
package rest.com.rest.supermatch.search.viewholders

import com.google.android.material.textview.MaterialTextView
import rest.com.rest.databinding.ItemSuperSearchOtherFundHeaderBinding
import rest.com.rest.supermatch.search.SuperFundsHeaderItem

class OtherFundHeaderViewHolder(itemViewBinding: ItemSuperSearchOtherFundHeaderBinding) :
    BaseViewHolder<SuperFundsHeaderItem>(itemViewBinding.root) {
    private val titleText: MaterialTextView = itemViewBinding.title
    private val subtitleText: MaterialTextView = itemViewBinding.subTitle

    fun bind(item: SuperFundsHeaderItem) {
        titleText.setText(item.titleRes)
        subtitleText.setText(item.subTitleRes)
    }
}
