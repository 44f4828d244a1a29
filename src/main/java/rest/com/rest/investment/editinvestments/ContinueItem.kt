/*
 * Adapter row holding the proceed callback. The static layout id matches the one each instance
 * reports as its view type.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class ContinueItem(val proceed: () -> Unit = {}) : EditInvestmentItem() {

    companion object {
        @LayoutRes
        const val layoutId = R.layout.item_edit_investment_continue
    }

    override val layoutId: Int get() = R.layout.item_edit_investment_continue
}
