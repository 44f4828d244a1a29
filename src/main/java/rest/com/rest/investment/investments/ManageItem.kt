/*
 * Row that shows the Manage button. manage runs on click, defaults to doing nothing, and layoutId
 * returns item_investment_manage.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class ManageItem(
    val manage: () -> Unit = {}
) : ManageInvestmentAdapterItem() {
    override val layoutId: Int
        get() = layoutResId

    companion object {
        @LayoutRes
        const val layoutResId = R.layout.item_investment_manage
    }
}
