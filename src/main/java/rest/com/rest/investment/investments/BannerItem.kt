/*
 * Wraps one banner string for the investments list and names the banner layout it is drawn with.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes

import rest.com.rest.R

data class BannerItem(val banner: String): ManageInvestmentAdapterItem() {

    companion object {
        @LayoutRes
        const val layoutResId = R.layout.item_investment_banner
    }

    override val layoutId: Int
        get() = layoutResId
}
