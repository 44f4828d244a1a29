/*
 * Carries the action to run when explore is pressed, a no-op by default, together with the explore
 * layout.
 */
package rest.com.rest.investment.investments

import androidx.annotation.LayoutRes

import rest.com.rest.R

/**
 * Data class equality compares the lambda by reference, so items built with separate lambdas are
 * unequal.
 */
data class ExploreItem(
    val explore: () -> Unit = {}
) : ManageInvestmentAdapterItem() {

    companion object {
        @LayoutRes
        const val layoutResId = R.layout.item_investment_explore
    }

    override val layoutId: Int
        get() = layoutResId
}
