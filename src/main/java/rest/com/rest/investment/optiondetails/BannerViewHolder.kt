/*
 * Fills the banner row by passing the item's text through HtmlTextFormatter.toSpanned into the
 * banner TextView, then applying underlineLinks to that view.
 */
package rest.com.rest.investment.optiondetails

import android.view.View
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.util.HtmlTextFormatter
import rest.com.rest.util.extensions.underlineLinks

class BannerViewHolder(itemView: View) : InvestmentOptionAdapterViewHolder(itemView) {
  private val bannerText: TextView = itemView.findViewById(R.id.bannerText)

  fun bind(item: BannerItem) {
    bannerText.text = HtmlTextFormatter.toSpanned(item.bannerText)
    bannerText.underlineLinks()
  }
}
