/*
 * Shows an InsuranceCoverDate row by setting the as_at_date string, filled with the item's
 * formattedDate, on the item view, which must be a MaterialTextView or the cast throws.
 */
package rest.com.rest.insurance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class AsAtDateViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(item: InsuranceCoverDate) {
        val title = itemView.context.getString(R.string.as_at_date, item.formattedDate)
        (itemView as MaterialTextView).text = title
    }

}
