/*
 * Binds a HeaderItem to the header row. bind builds the title through getTitle, which appends a
 * styled "(Selected)" label only when the item is selected. It then sets the description and
 * passes the icon URL and colour string to InvestmentOptionIconView.
 */
package rest.com.rest.investment.optiondetails

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import rest.com.rest.R
import rest.com.rest.investment.InvestmentOptionIconView
import rest.com.rest.views.CustomTypefaceSpan

class HeaderViewHolder(itemView: View) : InvestmentOptionAdapterViewHolder(itemView) {
  private val investmentOptionIconView: InvestmentOptionIconView = itemView.findViewById(R.id.investmentOptionIconView)
  private val name: TextView = itemView.findViewById(R.id.nameTextView)
  private val description: TextView = itemView.findViewById(R.id.descriptionTextView)

  /**
   * Always joins the title and a space. For the title "Growth", the result is "Growth (Selected)"
   * when selected and "Growth " otherwise. TextUtils.concat keeps the spans of each piece.
   */
  private fun getTitle(context: Context, title: String, isSelected: Boolean): CharSequence {
    val smallTextSize = context.resources.getDimensionPixelSize(R.dimen.sp12)
    val font = ResourcesCompat.getFont(context, R.font.gotham_pro)
    val blue500 = ResourcesCompat.getColor(context.resources, R.color.blue_500, null)

    val normalWeightSpannable = SpannableString(title)

    // The "(Selected)" suffix is drawn small, in the Gotham Pro font and in blue.
    val selectedWeightSpannable = SpannableString("(Selected)")
    // The end index 10 is the length of "(Selected)", so each span covers the whole label;
    // changing that text means changing these indices.
    selectedWeightSpannable.setSpan(AbsoluteSizeSpan(smallTextSize), 0, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    selectedWeightSpannable.setSpan(CustomTypefaceSpan(null, font), 0, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    selectedWeightSpannable.setSpan(ForegroundColorSpan(blue500), 0, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    return TextUtils.concat(normalWeightSpannable, " ", if (isSelected) selectedWeightSpannable else "")
  }

  fun bind(item: HeaderItem) {
    name.text = getTitle(itemView.context, item.title, item.selected)
    description.text = item.description
    investmentOptionIconView.setIcon(item.iconUrl)
    investmentOptionIconView.setColor(item.color)
  }
}
