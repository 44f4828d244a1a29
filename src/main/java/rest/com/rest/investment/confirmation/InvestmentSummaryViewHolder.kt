/*
 * Binds an InvestmentSummaryItem into its row. The background and header come from resources, and
 * the chart is drawn from the investments using the same background colour and the isNew flag. A
 * nested RecyclerView lists the detail rows through SummaryAdapter. All child views are looked up
 * once, when the holder is constructed.
 */
package rest.com.rest.investment.confirmation

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.investment.confirmation.chart.ChartLayout
import rest.com.rest.util.extensions.resolveColor
import rest.com.rest.util.extensions.resolveString

class InvestmentSummaryViewHolder(itemView: View) : ConfirmationViewHolder(itemView) {
    private val holder = itemView.findViewById<RelativeLayout>(R.id.holder)
    private val headerTextView = itemView.findViewById<TextView>(R.id.headerTextView)
    private val chartView = itemView.findViewById<ChartLayout>(R.id.chartView)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

    fun bind(item: InvestmentSummaryItem) {
        holder.setBackgroundColor(itemView.resolveColor(item.backgroundColor))
        headerTextView.text = itemView.resolveString(item.header)
        chartView.draw(
            item.investments,
            itemView.resolveColor(item.backgroundColor),
            item.isNew
        )
        // A new layout manager and adapter are set on every bind, so a recycled holder shows the
        // new item's rows instead of the previous ones.
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = SummaryAdapter(item.items)
    }
}
