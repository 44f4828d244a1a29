/*
 * Renders an account disclaimer item's HTML string as styled text in a TextView.
 */
package rest.com.rest.account

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import rest.com.rest.R

class DisclaimerViewHolder(itemView: View) : AccountViewHolder(itemView) {
  private val disclaimerView = itemView.findViewById<TextView>(R.id.accountDisclaimer)

  fun bind(item : AccountDisclaimer) {
    // Legacy mode separates block-level HTML elements with blank lines.
    disclaimerView.text = HtmlCompat.fromHtml(item.disclaimerHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
  }
}
