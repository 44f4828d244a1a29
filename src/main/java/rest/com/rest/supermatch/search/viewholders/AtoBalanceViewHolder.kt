/*
 * Shows the ATO-held balance in a localized message with the dollar amount in bold: bind formats
 * the amount, inserts it into the string resource, then searches the result for that text to place
 * one bold span over it.
 */
package rest.com.rest.supermatch.search.viewholders

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.databinding.ItemAtoBalanceBinding
import rest.com.rest.supermatch.search.ATOBalance
import rest.com.rest.util.Util

class AtoBalanceViewHolder(itemViewBalance: ItemAtoBalanceBinding) :
    BaseViewHolder<ATOBalance>(itemViewBalance.root) {
    private val balanceText: MaterialTextView = itemViewBalance.atoBalanceText
    private val boldSpan = StyleSpan(Typeface.BOLD)

    fun bind(item: ATOBalance) {
        val balanceString = Util.formatDollars(item.balance)
        val text =
            itemView.context.getString(rest.com.rest.R.string.ato_balance_message, balanceString)
        val spannableStringBuilder = SpannableStringBuilder(text)

        // indexOf returns the first match, which is the inserted amount unless the message text
        // repeats it earlier.
        val startIndex = text.indexOf(balanceString)
        val endIndex = startIndex + balanceString.length

        spannableStringBuilder.setSpan(
            boldSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        balanceText.text = spannableStringBuilder
    }
}
