/*
 * Connects the explore button in the explore layout to the action carried by the bound
 * ExploreItem.
 */
package rest.com.rest.investment.investments

import android.view.View

import com.google.android.material.button.MaterialButton

import rest.com.rest.R

class ExploreViewHolder(
    itemView: View
) : ManageInvestmentItemViewHolder(itemView) {

    private val exploreBtn: MaterialButton = itemView.findViewById(R.id.exploreBtn)

    fun bind(item: ExploreItem) {
        // Each bind replaces the previous listener, so a recycled holder runs only the latest
        // item's action.
        exploreBtn.setOnClickListener {
            item.explore()
        }
    }
}
