/*
 * Renders one investment option card. It loads the icon, tints the icon background and header from
 * the option's color, and wires the info and delete buttons. It also shows a disclaimer for closed
 * options and fills a two-column grid of data cells through a nested DataAdapter, which receives
 * the outer listener and this row's position.
 */
package rest.com.rest.investment.editinvestments

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso
import rest.com.rest.R
import rest.com.rest.investment.InvestmentManager

class EditInvestmentOptionViewHolder(itemView: View) : EditInvestmentViewHolder(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.title)
    private val icon = itemView.findViewById<ImageView>(R.id.icon)
    private val iconBackground =
        itemView.findViewById<MaterialCardView>(R.id.iconBackground)
    private val header =
        itemView.findViewById<MaterialCardView>(R.id.header)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    private val investmentDisclaimer = itemView.findViewById<TextView>(R.id.investmentDisclaimer)
    private val info = itemView.findViewById<ImageView>(R.id.infoBtn)
    private val delete = itemView.findViewById<ImageView>(R.id.deleteBtn)

    fun bind(item: EditInvestmentOptionItem, listener: EditInvestmentsAdapter.Listener) {
        title.text = item.title
        Picasso.get()
            .load(item.iconUrl)
            .into(icon)
        // Color.parseColor throws IllegalArgumentException if colorHash is not a recognised color
        // string, so bind fails for such an item.
        val color = Color.parseColor(item.colorHash)
        iconBackground.setCardBackgroundColor(color)
        // An alpha of 20 out of 255, about 8% opacity, gives the header a faint wash of the same
        // color.
        header.setCardBackgroundColor(ColorUtils.setAlphaComponent(color, 20))
        info.setOnClickListener { item.info() }
        delete.setOnClickListener { item.delete() }

        if (item.id in InvestmentManager.getClosedOptionIDs()) {
            investmentDisclaimer.visibility = View.VISIBLE
        } else {
            investmentDisclaimer.visibility = View.GONE
        }

        // A new layout manager and adapter are set on every bind, so a recycled card does not keep
        // the previous option's cells.
        recyclerView.layoutManager =
            GridLayoutManager(itemView.context, 2)
        recyclerView.adapter = DataAdapter(item.data, listener, adapterPosition)
    }
}
