/*
 * A confirmation list entry that holds a header string resource, detail rows, the investments to
 * chart, a background colour resource and a new flag. Its layout id comes from the companion
 * constant.
 */
package rest.com.rest.investment.confirmation

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.investment.model.Investment

data class InvestmentSummaryItem(
    @StringRes val header: Int,
    val items: List<SummaryDetailItem>,
    val investments: List<Investment>,
    @ColorRes val backgroundColor: Int,
    val isNew: Boolean
) : ConfirmationItem() {
    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_investment_summary
    }
    override val layoutId: Int get() = Companion.layoutId
}
