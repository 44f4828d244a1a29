/*
 * Adapter row data for the risk section: an icon, header and body, the risk band shown as bar
 * progress, and a help callback that does nothing by default.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import rest.com.rest.R

data class RiskItem(
    @DrawableRes val icon: Int,
    val header: String,
    val body: String,
    val riskBand: Int,
    val help: () -> Unit = {}
) : InvestmentOptionAdapterItem() {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    companion object {

        @LayoutRes
        const val layoutRes = R.layout.item_investment_option_detail_data_risk
    }
}
