/*
 * Holder for the disclaimer row that renders the item's string as HTML in a MaterialTextView and
 * makes any links in it tappable.
 */
package rest.com.rest.home

import android.text.Html
import android.text.method.LinkMovementMethod
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.databinding.ItemDisclaimerBinding

class DisclaimerViewHolder(itemView: ItemDisclaimerBinding) : BaseHomeViewHolder(itemView.root) {
    private val textView: MaterialTextView = itemView.textView

    fun bind(item: DisclaimerItem) {
        with(textView) {
            // Without this movement method, links in the spanned text would show but taps on them
            // would do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            text = Html.fromHtml(item.disclaimer)
        }
    }
}
