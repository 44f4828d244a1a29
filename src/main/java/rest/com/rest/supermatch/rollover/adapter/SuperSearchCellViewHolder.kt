/*
 * Reuses the super search fund cell to show a fund in rollover results and in the rollover
 * summary. Each bind method shows the fund and then hides the selection checkbox.
 */
package rest.com.rest.supermatch.rollover.adapter

import android.view.View
import rest.com.rest.databinding.ItemSuperSearchCellBinding
import rest.com.rest.supermatch.rollover.result.FundItem
import rest.com.rest.supermatch.rollover.summary.RolloverSummaryFund
import rest.com.rest.supermatch.search.viewholders.SuperFundCellViewHolder

class SuperSearchCellViewHolder(itemViewBinding: ItemSuperSearchCellBinding):
        SuperFundCellViewHolder(itemViewBinding){

    fun bindRolloverResult(item: FundItem){
        bindFund(item.fund)
        // Hiding the checkbox after bindFund overrides any visibility that bindFund gives it.
        checkBox.visibility = View.GONE
    }

    fun bindSummary(item: RolloverSummaryFund){
        bindFund(item.fund)
        checkBox.visibility = View.GONE
    }

}
