/*
 * Binds one identity-document row: its icon, title, optional locked message and a right arrow that
 * shows the row can be tapped. bind copies the item's enabled flag onto the icon and title, and
 * onto the subtitle when it is shown, so they share one enabled look. It then hands the subtitle
 * and the click wiring to helpers. Because RecyclerView reuses holders, each helper sets both
 * branches explicitly so nothing is left over from a previous row.
 */
package rest.com.rest.supermatch.kyc.document.menu

import android.view.View
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show

class DocumentSelectionViewHolder(itemView: View) : KycDocumentMenuViewHolder(itemView) {
    private val iconView: ImageView       by lazy { itemView.findViewById<ImageView>(R.id.kycDocumentSelectionIcon) }
    private val titleView: MaterialTextView  by lazy { itemView.findViewById<MaterialTextView>(R.id.kycDocumentSelectionTitle) }
    private val subtitleView: MaterialTextView by lazy { itemView.findViewById<MaterialTextView>(R.id.kycDocumentSelectionSubtitle) }
    private val rightArrow: ImageView     by lazy { itemView.findViewById<ImageView>(R.id.arrowRight) }

    fun bind(item: DocumentType) {
        iconView.isEnabled = item.isEnabled
        iconView.setImageResource(item.iconResId)
        titleView.isEnabled = item.isEnabled
        titleView.setText(item.titleResId)
        bindSubtitle(item)
        bindClick(item)
    }

    private fun bindClick(item: DocumentType) {
        if (item.isClickable) {
            rightArrow.show()
            // The click runs the item's own action. In the presenter's rows, that action tracks a
            // CTA and then navigates.
            itemView.setOnClickListener { item.performClick() }
        } else {
            rightArrow.hide()
            // The listener is cleared so a reused holder cannot fire the previous item's action.
            // Setting a listener marks a view clickable, but clearing it does not undo that, so
            // the next line resets the flag.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }

    private fun bindSubtitle(item: DocumentType) = with(subtitleView) {
        // A resource id of 0 means the item has no locked message. The subtitle is then hidden
        // rather than left showing text from an earlier row.
        if (item.lockedMessageResId != 0) {
            show()
            isEnabled = item.isEnabled
            setText(item.lockedMessageResId)
        } else {
            hide()
        }
    }
}
