/*
 * List item carrying an option's asset classes; its layout id also serves as the adapter's view
 * type for this row.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.LayoutRes
import rest.com.rest.R
import rest.com.rest.investment.model.AssetClass

data class HowItem(
    val assets: List<AssetClass>
) : InvestmentOptionAdapterItem() {
    @LayoutRes
    override fun getLayoutRes(): Int = layoutRes

    companion object {
        @LayoutRes
        const val layoutRes = R.layout.item_investment_option_detail_how
    }
}
