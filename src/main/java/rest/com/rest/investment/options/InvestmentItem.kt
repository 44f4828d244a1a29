/*
 * List entry for one investment option, carrying its selected state and the action its row runs
 * when clicked. layoutRes comes from a companion constant that can be read without an instance.
 */
package rest.com.rest.investment.options

import androidx.annotation.LayoutRes
import rest.com.rest.R
import rest.com.rest.investment.model.InvestmentOption

data class InvestmentItem(
    val investmentOption: InvestmentOption,
    val selected: Boolean,
    val onClick: () -> Unit
) : InvestmentOptionsItem() {
    override val layoutRes: Int
        get() = InvestmentItem.layoutRes

    companion object {
        @LayoutRes
        const val layoutRes: Int = R.layout.item_investment_option_list
    }
}
