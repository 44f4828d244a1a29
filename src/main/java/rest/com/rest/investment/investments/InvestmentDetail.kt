/*
 * Describes one detail row: an Int key, its displayed value and a help action that does nothing by
 * default.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes

import rest.com.rest.R

data class InvestmentDetail(
    val key: Int,
    val value: String,
    val help: () -> Unit = {}
) : InvestmentDetailItem() {

    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_investment_option_detail
    }

    // The qualifier is required, because a bare layoutId would resolve to this property and
    // recurse forever.
    override val layoutId: Int
        get() = Companion.layoutId
}
