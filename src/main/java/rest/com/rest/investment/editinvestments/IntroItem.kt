/*
 * Holds the intro text for the top row and reports the intro layout as its layout id.
 */
package rest.com.rest.investment.editinvestments

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class IntroItem(val introBody: String) : EditInvestmentItem() {
    override val layoutId: Int get() = Companion.layoutId
    companion object {
        @LayoutRes const val layoutId = R.layout.item_edit_investment_intro
    }
}
