/*
 * Adapter row that runs addNewInvestment when tapped. The layout id is exposed statically for
 * view-type matching and per instance.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class AddNewInvestmentItem(val addNewInvestment: () -> Unit = {}) : EditInvestmentItem() {
    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_edit_investment_add
    }

    override val layoutId: Int get() = R.layout.item_edit_investment_add
}
