/*
 * Binds a ChangeDisclaimer row by filling its string resource with the effective date and showing
 * the formatted text in the row's info text view.
 */
package rest.com.rest.investment.confirmation

import android.view.View
import android.widget.TextView

import rest.com.rest.R
import rest.com.rest.util.extensions.resolveString

class ChangeDisclaimerViewHolder(itemView: View) : ConfirmationViewHolder(itemView) {

    private val infoTextView: TextView = itemView.findViewById(R.id.infoTextView)

    fun bind(item: ChangeDisclaimer) {
        infoTextView
            .setText(
                String.format(itemView.resolveString(item.text), item.effectiveDate),
                TextView.BufferType.SPANNABLE
            )
    }
}
