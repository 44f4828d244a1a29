/*
 * Represents a summary text row with an optional header, empty by default, and a list of body
 * lines. View type 1 inflates the summary-text layout into a SummaryTextViewHolder.
 */
package rest.com.rest.supermatch.rollover.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ItemSummaryTextBinding
import rest.com.rest.supermatch.rollover.adapter.SummaryTextViewHolder

class SummaryItem(
    val header: String = "",
    val body: List<String>
) : RolloverResultItem() {

    override val viewType: Int = 1

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSummaryTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SummaryTextViewHolder(binding)
    }

}
