/*
 * Represents one fund row in the rollover result list and carries its SuperFund. View type 2
 * selects the search-cell layout, which is inflated unattached and wrapped in a
 * SuperSearchCellViewHolder.
 */
package rest.com.rest.supermatch.rollover.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemSuperSearchCellBinding
import rest.com.rest.supermatch.network.model.SuperFund
import rest.com.rest.supermatch.rollover.adapter.SuperSearchCellViewHolder

class FundItem(
    val fund: SuperFund,
) : RolloverResultItem() {

    override val viewType: Int = 2

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSuperSearchCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuperSearchCellViewHolder(binding)
    }

}
