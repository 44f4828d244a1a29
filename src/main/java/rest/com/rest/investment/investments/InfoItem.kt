/*
 * Wraps one plain info string and names the info layout used to render it in the investments list.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes

import rest.com.rest.R

data class InfoItem(val infoText: String): ManageInvestmentAdapterItem() {

    companion object {
        @LayoutRes
        const val layoutResId = R.layout.item_investment_info
    }

    override val layoutId: Int
        get() = layoutResId
}
