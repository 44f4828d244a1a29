/*
 * Binds a HowItem row by showing its assets both as a list and as a pie chart, with one slice per
 * asset in list order.
 */
package rest.com.rest.investment.optiondetails

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.investment.optiondetails.pie.ChartPieView
import rest.com.rest.investment.optiondetails.pie.PieItem

class HowViewHolder(itemView: View) : InvestmentOptionAdapterViewHolder(itemView) {

    private val chartView = itemView.findViewById<ChartPieView>(R.id.chartView)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

    fun bind(item: HowItem) {
        // Set anew on each bind, so a recycled holder shows only the current item's assets.
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = AssetAdapter(item.assets)

        chartView.setItems(item.assets.map { PieItem((it.percentage), it.colour) })
    }
}
