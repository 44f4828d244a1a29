/*
 * Binds the add row by sending button taps to the item's addNewInvestment callback, so tap
 * behaviour comes from the item.
 */
package rest.com.rest.investment.editinvestments

import android.view.View
import android.widget.TextView
import rest.com.rest.R

class AddNewInvestmentViewHolder(itemView: View) : EditInvestmentViewHolder(itemView) {

    private val addBtn: TextView = itemView.findViewById(R.id.addBtn)

    fun bind(item: AddNewInvestmentItem) {
        addBtn.setOnClickListener { item.addNewInvestment() }
    }
}
