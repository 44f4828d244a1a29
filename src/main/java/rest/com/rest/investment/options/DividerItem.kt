/*
 * List entry for a divider row; its layout id sits in the companion, so it can be read without an
 * instance.
 */
package rest.com.rest.investment.options

import androidx.annotation.LayoutRes
import rest.com.rest.R

class DividerItem : InvestmentOptionsItem() {
    override val layoutRes: Int
        get() = DividerItem.layoutRes

    companion object {
        @LayoutRes
        const val layoutRes: Int = R.layout.item_investment_option_divider
    }
}
