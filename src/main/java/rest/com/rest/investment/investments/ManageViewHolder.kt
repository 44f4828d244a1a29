/*
 * Finds the Manage button once, at construction. Each bind sends its clicks to the item's manage
 * lambda and replaces any listener set by an earlier bind.
 */
package rest.com.rest.investment.investments

import android.view.View
import com.google.android.material.button.MaterialButton
import rest.com.rest.R

internal class ManageViewHolder(
    itemView: View
) : ManageInvestmentItemViewHolder(itemView) {

    private val manageBtn: MaterialButton = itemView.findViewById(R.id.manageBtn)

    fun bind(item: ManageItem) {
        manageBtn.setOnClickListener { item.manage() }
    }
}
