/*
 * Binds a Terms item to a row that holds a checkbox and styled terms text. The checkbox shows the
 * item's accepted flag, and tapping anywhere on the row runs the item's showTerms callback. The
 * text is rebuilt on every bind from two string resources joined together, and the second one is
 * also passed to TextLinks to mark the link.
 */
package rest.com.rest.investment.confirmation

import android.text.Spannable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import rest.com.rest.R
import rest.com.rest.util.TextLinks
import rest.com.rest.util.extensions.resolveColor
import rest.com.rest.util.extensions.resolveString

class TermsViewHolder(itemView: View) : ConfirmationViewHolder(itemView) {

    private val termsTextView: TextView
    private val termsCheckBox: CheckBox

    init {
        termsTextView = itemView.findViewById(R.id.text_view_terms)
        termsCheckBox = itemView.findViewById(R.id.checkbox_terms)
    }

    fun bind(item: Terms) {
        // SPANNABLE keeps the stored text a Spannable, so its link styling survives.
        termsTextView.setText(getTerms(), TextView.BufferType.SPANNABLE)
        termsCheckBox.isChecked = item.accepted
        itemView.setOnClickListener { item.showTerms() }
    }

    // Joins both terms strings and styles the second part as an underlined, teal link
    private fun getTerms(): Spannable {
        val linkStyle = TextLinks.Link.LinkBuilder(itemView.resolveString(R.string.investment_terms_2))
                .setUnderlined(true)
                .setColor(itemView.resolveColor(R.color.teal))
                .build()
        val terms = itemView.resolveString(R.string.investment_terms_1)
        return TextLinks.linkify(terms + itemView.resolveString(R.string.investment_terms_2), linkStyle)
    }
}
