/*
 * Fills the totalCostAmount text view with an item's formatted weekly total.
 */
package rest.com.rest.insurance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class TotalCostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once when the holder is created, so bind does not search the view hierarchy for
     * every item.
     */
    private val amountView: MaterialTextView = itemView.findViewById(R.id.totalCostAmount)

    fun bind(item: InsuranceTotalCostPerWeek) {
        amountView.setText(item.getFormattedTotal())
    }
}
