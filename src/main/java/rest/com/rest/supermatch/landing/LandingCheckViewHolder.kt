/*
 * Caches the check row's views when it is built. Each bind copies the derived values of a
 * LandingCheckItem onto them: icon, colours, title, subtitle and click action.
 */
package rest.com.rest.supermatch.landing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import rest.com.rest.R
import rest.com.rest.util.extensions.resolveColor

class LandingCheckViewHolder(itemView: View) : LandingViewHolder(itemView) {

    private val card = itemView.findViewById<MaterialCardView>(R.id.card)
    private val icon = itemView.findViewById<ImageView>(R.id.icon)
    private val iconBackground = itemView.findViewById<MaterialCardView>(R.id.iconBackground)
    private val titleView = itemView.findViewById<TextView>(R.id.titleTextView)
    private val subtitleView = itemView.findViewById<TextView>(R.id.subTitleTextView)

    fun bind(item: LandingCheckItem) {
        icon.setImageResource(item.getIconRes())
        // The icon's backdrop colour comes from the CheckState's own iconColorRes, not from the
        // item's iconColor.
        iconBackground.setCardBackgroundColor(itemView.resolveColor(item.state.iconColorRes))
        titleView.setText(item.getTitleRes())
        subtitleView.visibility = item.subtitleVisibility
        subtitleView.text = item.getSubtitle(subtitleView.context)
        subtitleView.setTextColor(subtitleView.resolveColor(item.iconColor))
        card.setCardBackgroundColor(card.resolveColor(item.backgroundColor))
        // Replaces any earlier listener, so a recycled row only calls the item it was last bound
        // to.
        card.setOnClickListener { item.onClick() }
    }
}
