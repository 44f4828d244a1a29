/*
 * A list item with no data whose getLayoutRes returns the item_investment_option_empty layout.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.LayoutRes
import rest.com.rest.R

class EmptyItem : InvestmentOptionAdapterItem() {

  @LayoutRes
  override fun getLayoutRes(): Int = EmptyItem.layoutRes

  companion object {

    @LayoutRes
    const val layoutRes = R.layout.item_investment_option_empty
  }

}
