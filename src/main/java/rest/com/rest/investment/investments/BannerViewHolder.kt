/*
 * Puts a BannerItem's plain string into the banner layout's text view. Each bind replaces text
 * left over from an earlier item.
 */
package rest.com.rest.investment.investments

import android.view.View

import com.google.android.material.textview.MaterialTextView

import rest.com.rest.R

class BannerViewHolder(
    itemView: View
) : ManageInvestmentItemViewHolder(itemView) {

    private val bannerText: MaterialTextView = itemView.findViewById(R.id.bannerText)

    fun bind(item: BannerItem) {
        bannerText.text = item.banner
    }
}
