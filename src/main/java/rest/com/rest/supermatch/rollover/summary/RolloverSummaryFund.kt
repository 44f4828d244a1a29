/*
 * A summary-list row that wraps one super fund, reports view type 2 and inflates the super-search
 * cell layout into a SuperSearchCellViewHolder.
 */
package rest.com.rest.supermatch.rollover.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemSuperSearchCellBinding
import rest.com.rest.supermatch.network.model.SuperFund
import rest.com.rest.supermatch.rollover.adapter.SuperSearchCellViewHolder

data class RolloverSummaryFund(
    val fund: SuperFund
) : RolloverSummaryItem() {

    override val viewType: Int = 2

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val binding = ItemSuperSearchCellBinding.inflate(inflater, parent, false)
        return SuperSearchCellViewHolder(binding)
    }

}
