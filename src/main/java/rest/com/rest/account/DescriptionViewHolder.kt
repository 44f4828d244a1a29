/*
 * Binds styled description text and makes its links clickable through a LinkMovementHandler, which
 * logs the name-change analytics event before opening a tapped link.
 */
package rest.com.rest.account

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class DescriptionViewHolder(itemView: View) : AccountViewHolder(itemView) {

    private val descriptionText: MaterialTextView = itemView.findViewById(R.id.accountDescriptionItem)
    private val tracker = AccountAnalyticsTracker()

    fun bind(item: DescriptionItem) {
        val context = descriptionText.context
        // A new handler is set on every bind, and each one uses this holder's tracker.
        descriptionText.movementMethod = LinkMovementHandler(
            context,
            object : LinkMovementHandler.LinkClickListener {
                override fun onLinkOpened() {
                    tracker.trackNameChangeClicked()
                }
            }
        )
        descriptionText.text = item.valueString
    }
}
