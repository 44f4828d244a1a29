/*
 * Lists summary detail rows in a RecyclerView: each row is inflated from the summary detail layout
 * and filled from one SummaryDetail, which tints its icon with the item's color and shows its
 * name, allocation and value as given.
 */
package rest.com.rest.investment.confirmation

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R

class SummaryAdapter(val assets: List<SummaryDetailItem>) : RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder>() {

    override fun getItemCount(): Int = assets.size

    override fun onBindViewHolder(holder: SummaryAdapter.SummaryViewHolder, position: Int) {
        // The cast throws ClassCastException if the list holds any SummaryDetailItem subtype other
        // than SummaryDetail, so only SummaryDetail entries may be passed in.
        val summary = assets[position] as SummaryDetail
        holder.bind(summary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryAdapter.SummaryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_investment_summary_detail, parent, false)
        return SummaryViewHolder(view)
    }

    class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView
        private val name: TextView
        private val percentage: TextView
        private val balance: TextView

        init {
            icon = itemView.findViewById(R.id.icon)
            name = itemView.findViewById(R.id.optionName)
            percentage = itemView.findViewById(R.id.percentage)
            balance = itemView.findViewById(R.id.balance)
        }

        fun bind(item: SummaryDetail) {
            // Color.parseColor needs a string such as #RRGGBB and throws IllegalArgumentException
            // otherwise; SRC_IN keeps the icon's shape and replaces its colour.
            icon.setColorFilter(Color.parseColor(item.color), PorterDuff.Mode.SRC_IN)
            name.text = item.name
            percentage.text = item.allocation
            balance.text = item.value

        }
    }
}
