/*
 * Fills one investment card with its title, an icon that Picasso loads from the item's URL, card
 * tints taken from the item's color string, and a nested vertical list of detail rows built from
 * the item's data.
 */
package rest.com.rest.investment.investments

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso
import rest.com.rest.R

class InvestmentViewHolder(itemView: View) : ManageInvestmentItemViewHolder(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.title)
    private val icon = itemView.findViewById<ImageView>(R.id.icon)
    private val iconBackground = itemView.findViewById<MaterialCardView>(R.id.iconBackground)
    private val header = itemView.findViewById<MaterialCardView>(R.id.header)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

    fun bind(item: InvestmentItem) {
        title.text = item.title
        Picasso.get()
                .load(item.iconUrl)
                .into(icon)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without the leading '#'.
        val color = Color.parseColor(item.colorHash)
        iconBackground.setCardBackgroundColor(color)
        // An alpha of 20 out of 255 (about 8%) gives the header a faint tint of the icon color.
        header.setCardBackgroundColor(ColorUtils.setAlphaComponent(color, 20))

        // A new layout manager and adapter are set on every bind, so a recycled card shows only
        // the current item's rows.
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = InvestmentDetailAdapter(item.data)
    }
}
