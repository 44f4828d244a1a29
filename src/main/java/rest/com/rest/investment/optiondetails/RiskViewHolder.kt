/*
 * Binds a RiskItem to its row. The icon, texts, help link and risk bar are looked up once when the
 * holder is created, and each bind overwrites all of them.
 */
package rest.com.rest.investment.optiondetails

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import rest.com.rest.R

class RiskViewHolder(itemView: View) : InvestmentOptionAdapterViewHolder(itemView) {

    private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val header: TextView = itemView.findViewById(R.id.headerTextView)
    private val body: TextView = itemView.findViewById(R.id.bodyTextView)
    private val help: TextView = itemView.findViewById(R.id.investmentQuestion)
    private val riskBand: ProgressBar = itemView.findViewById(R.id.riskBar)

    fun bind(item: RiskItem) {
        header.text = item.header
        body.text = item.body
        iconImageView.setImageResource(item.icon)
        // Each bind replaces the listener, so a recycled row calls the help of the item bound most
        // recently.
        help.setOnClickListener { item.help.invoke() }
        // The band is used directly as progress; ProgressBar clamps values that fall outside its
        // range.
        riskBand.progress = item.riskBand
    }

}
