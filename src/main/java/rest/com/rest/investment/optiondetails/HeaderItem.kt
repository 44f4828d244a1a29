/*
 * Data for the header row: title, description, icon URL, colour string and a selected flag, with
 * the header layout returned from getLayoutRes.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class HeaderItem(
        val title: String,
        val description: String,
        val iconUrl: String,
        val color: String,
        val selected: Boolean) : InvestmentOptionAdapterItem() {

  override fun getLayoutRes(): Int = layoutRes

  companion object {
    @LayoutRes const val layoutRes = R.layout.item_investment_option_detail_header
  }
}
