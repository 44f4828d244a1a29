/*
 * A list item that carries the banner's text and returns the banner layout from getLayoutRes.
 */
package rest.com.rest.investment.optiondetails

import androidx.annotation.LayoutRes
import rest.com.rest.R

data class BannerItem(val bannerText: String) : InvestmentOptionAdapterItem() {

  override fun getLayoutRes(): Int = layoutRes

  companion object {
    @LayoutRes const val layoutRes = R.layout.item_investment_option_banner
  }
}
