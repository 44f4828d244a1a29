/*
 * Fills one investment option row: a title with a small blue suffix when the item is selected, the
 * description, an icon tinted by option id, and a risk bar with its label. bind replaces every
 * view's content and the click listener, so each bind fully resets a recycled row.
 */
package rest.com.rest.investment.options

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import rest.com.rest.R
import rest.com.rest.investment.InvestmentOptionIconView
import rest.com.rest.util.InvestmentColors
import rest.com.rest.views.CustomTypefaceSpan

class InvestmentOptionViewHolder(itemView: View) : InvestmentOptionsViewHolder(itemView) {

    private val name: TextView = itemView.findViewById(R.id.name)
    private val description: TextView = itemView.findViewById(R.id.description)
    private val riskBar: ProgressBar = itemView.findViewById(R.id.riskBar)
    private val riskText: TextView = itemView.findViewById(R.id.riskText)
    private val investmentOptionIconView: InvestmentOptionIconView = itemView.findViewById(R.id.investmentOptionIconView)

    /**
     * Builds the name, a space, then the suffix, whose size, typeface and color spans each cover
     * the whole suffix text. When the item is not selected, the suffix is an empty string, so the
     * title still ends with a space.
     */
    private fun getTitle(context: Context, item: InvestmentItem, isSelected: Boolean): CharSequence {
        val selectedTextSize = context.resources.getDimensionPixelSize(R.dimen.sp12)
        val gothamPro = ResourcesCompat.getFont(context, R.font.gotham_pro)
        val blue500 = ResourcesCompat.getColor(context.resources, R.color.blue_500, null)

        val nameText = SpannableString(item.investmentOption.name)
        val selectedText = SpannableString("(Selected)")

        selectedText.setSpan(
            AbsoluteSizeSpan(selectedTextSize),
            0,
            selectedText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        selectedText.setSpan(
            CustomTypefaceSpan(null, gothamPro),
            0,
            selectedText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        selectedText.setSpan(
            ForegroundColorSpan(blue500),
            0,
            selectedText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return TextUtils.concat(
            nameText,
            " ",
            if (isSelected) selectedText else ""
        )
    }

    fun bind(item: InvestmentItem) {
        name.text = getTitle(itemView.context, item, item.selected)
        description.text = item.investmentOption.description
        investmentOptionIconView.setIcon(item.investmentOption.iconUrl)
        investmentOptionIconView.setColor(InvestmentColors.getInvestmentColor(item.investmentOption.id))

        // Set again on each bind, so a recycled row runs the onClick of the item it currently
        // shows.
        itemView.setOnClickListener { item.onClick() }

        // ProgressBar.progress takes an int, and ProgressBar keeps the value within the bar's min
        // and max.
        riskBar.progress = item.investmentOption.detail.riskBand.toInt()
        riskText.text = item.investmentOption.detail.riskLevel
    }
}
