/*
 * Binds an InsuranceData item to the dashboard insurance card. It looks up the label and icon
 * views once when created, then sets the label text and the tick-or-cross icon on each bind.
 */
package rest.com.rest.home

import android.view.View
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class InsuranceViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val insuranceLabelView: MaterialTextView = itemView.findViewById(R.id.insuranceLabel)
    private val insuranceIconView: ImageView = itemView.findViewById(R.id.insuranceIcon)

    fun bind(item: InsuranceData) {
        insuranceLabelView.setText(item.labelResId)
        insuranceIconView.setImageResource(item.iconResId)
    }
}
