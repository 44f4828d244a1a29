/*
 * A row of the investment summary made of display-ready strings; its layout id comes from the
 * shared companion constant.
 */
package rest.com.rest.investment.confirmation

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class SummaryDetail(val color: String, val name: String, val allocation: String, val value: String) : SummaryDetailItem() {

    @LayoutRes
    override fun getLayoutId() = SummaryDetail.layoutId

    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_investment_summary_detail
    }
}
