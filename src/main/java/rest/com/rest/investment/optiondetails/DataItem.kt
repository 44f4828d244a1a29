/*
 * A detail row with an icon resource, a header, a body and a help callback; the callback defaults
 * to a no-op, so a tap on help does nothing unless one is given.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import rest.com.rest.R

data class DataItem(@DrawableRes val icon: Int, val header: String, val body: String, val help: () -> Unit = {}) : InvestmentOptionAdapterItem() {

  override fun getLayoutRes(): Int = layoutRes

  companion object {
    @LayoutRes const val layoutRes = R.layout.item_investment_option_detail_data_item
  }
}
