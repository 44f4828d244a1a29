/*
 * Shows a fixed list of landing rows in a RecyclerView. Each item's layout resource id is also its
 * view type, so that one value picks the layout to inflate, picks the view holder class and
 * decides how the row is bound.
 */
package rest.com.rest.supermatch.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class LandingAdapter(private val items: List<LandingItem>) :
    RecyclerView.Adapter<LandingViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Because the layout id is the view type, items that share a layout also share one pool of
        // recycled holders.
        return items[position].layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingViewHolder {
        // Here viewType is a layout resource id, so it can be inflated directly. attachToRoot is
        // false because RecyclerView attaches the view itself.
        val layout = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        // Any layout id other than these four throws, so a new LandingItem subtype with a new
        // layout needs its own branch here.
        return when (viewType) {
            R.layout.item_landing_check -> LandingCheckViewHolder(layout)
            R.layout.item_landing_explanation -> ExplanationViewHolder(layout)
            R.layout.item_landing_divider -> PlaceholderViewHolder(layout)
            R.layout.item_landing_started -> StartedViewHolder(layout)
            else -> throw RuntimeException("Unknown layout id")
        }
    }

    override fun onBindViewHolder(holder: LandingViewHolder, position: Int) {
        val item = items[position]

        // Each cast assumes the item at this position has the layout that created this holder.
        // Divider and started rows have nothing to bind.
        when (holder) {
            is ExplanationViewHolder -> holder.bind(item as ExplanationItem)
            is LandingCheckViewHolder -> holder.bind(item as LandingCheckItem)
            else -> {}
        }
    }
}
