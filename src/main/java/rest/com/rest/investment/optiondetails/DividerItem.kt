/*
 * A list item with no data whose getLayoutRes returns the divider layout.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.LayoutRes
import rest.com.rest.R

class DividerItem : InvestmentOptionAdapterItem() {

  @LayoutRes
  override fun getLayoutRes() : Int = layoutRes

  companion object {
    @LayoutRes const val layoutRes: Int = R.layout.item_investment_option_detail_divider
  }
}
