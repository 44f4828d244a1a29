/*
 * Binds one InsuranceCoverItem row, filling icon, title, weekly cost and total from the item and
 * wiring the question view to the item's onInfoClick callback.
 */
package rest.com.rest.insurance

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class CoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.insuranceIcon)
    private val title: MaterialTextView = itemView.findViewById(R.id.insuranceTitle)
    private val weeklyAmount: MaterialTextView = itemView.findViewById(R.id.insuranceWeeklyAmount)
    private val totalAmount: MaterialTextView = itemView.findViewById(R.id.insuranceTotalAmount)
    private val question: MaterialTextView = itemView.findViewById(R.id.insuranceQuestion)

    /**
     * An empty totalText (total zero or below) shows no_cover; otherwise income protection wraps
     * the amount in per_month and the other covers show it as is.
     */
    private fun totalString(context: Context, item: InsuranceCoverItem) =
        item.totalText.let {
            if (it.isEmpty()) context.getString(R.string.no_cover) else
                if (item is InsuranceCoverItem.IncomeProtection) context.getString(R.string.per_month, it) else it
        }

    fun bind(item: InsuranceCoverItem) {
        icon.setImageResource(item.iconRes)
        title.setText(item.titleRes)
        weeklyAmount.text = item.costPerWeekText
        // An uncovered item hides the total with GONE, though its text is still set on the next
        // line.
        totalAmount.visibility = item.visibility
        totalAmount.text = totalString(totalAmount.context, item)
        // Each bind sets a new listener, so a recycled holder drops the previous item's callback.
        question.setOnClickListener { item.onInfoClick() }
    }

}
