/*
 * Adapter row that carries the more-information text and ties it to a fixed layout through its
 * companion constant.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class MoreInformationItem(
    val more: String
) : InvestmentOptionAdapterItem() {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    companion object {

        @LayoutRes
        const val layoutRes = R.layout.item_investment_option_more_info
    }
}
