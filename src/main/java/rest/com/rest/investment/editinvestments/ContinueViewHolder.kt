/*
 * Binds the continue row by forwarding button taps to the item's proceed callback, which is
 * swapped on every rebind.
 */
package rest.com.rest.investment.editinvestments

import android.view.View
import android.widget.TextView
import rest.com.rest.R

class ContinueViewHolder(itemView: View) : EditInvestmentViewHolder(itemView) {

    private val continueBtn: TextView = itemView.findViewById(R.id.continueBtn)

    fun bind(item: ContinueItem) {
        continueBtn.setOnClickListener { item.proceed() }
    }
}
