/*
 * Holds one investment card's title, optional icon URL, color string and detail rows; its layout
 * resource doubles as the adapter's view type.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class InvestmentItem(
        val title: String,
        val iconUrl: String?,
        val colorHash: String,
        val data: List<InvestmentDetailItem>
) : ManageInvestmentAdapterItem() {
    companion object {
        @LayoutRes
        const val layoutResId = R.layout.item_investment_option
    }

    override val layoutId: Int get() = layoutResId
}
