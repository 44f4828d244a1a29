/*
 * Lists transaction summaries in a RecyclerView. Items flagged as dividers get a divider row and
 * all others a clickable summary row. Callers set the data with setItems and may reorder it with
 * arrangeItems; neither method notifies the adapter of the change.
 */
package rest.com.rest.transactions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import rest.com.rest.databinding.ItemDividerBinding
import rest.com.rest.databinding.ItemSummaryBinding
import rest.com.rest.transactions.models.TransactionSummaryModel

internal class TransactionSummaryAdapter(
  private val listener: SummaryViewHolder.OnSummaryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var items: List<TransactionSummaryModel> = emptyList()

  class AscendingAmountComparator : Comparator<TransactionSummaryModel> {
    override fun compare(
      first: TransactionSummaryModel,
      second: TransactionSummaryModel
    ) = compareValues(first.amount, second.amount)
  }

  class DescendingAmountComparator : Comparator<TransactionSummaryModel> {
    override fun compare(
      first: TransactionSummaryModel,
      second: TransactionSummaryModel
    ) = compareValues(second.amount, first.amount)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val binding = ItemSummaryBinding.inflate(
      LayoutInflater.from(parent.context), parent, false)
    val dividerBinding = ItemDividerBinding.inflate(
      LayoutInflater.from(parent.context), parent, false)
    // Any view type other than 1 gets a summary holder.
    return when (viewType) {
      0 -> SummaryViewHolder(binding, listener)
      1 -> DividerViewHolder(dividerBinding)
      else -> SummaryViewHolder(binding, listener)
    }
  }

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int) = if(items.isEmpty())2 else
    if (items[position].isDivider) 1 else 0

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Divider holders carry no data, so only type 0 rows are bound.
    when(holder.itemViewType) {
      0 -> (holder as SummaryViewHolder).bind(items[position])
      else -> {}
    }
  }

  fun setItems(list: List<TransactionSummaryModel>) {
    items = list
  }

  // Positive amounts (largest first), then a divider, then negative amounts (most negative first)
  fun arrangeItems() {
    // Amounts [-5, 10, -20, 3] give positive [10, 3] and negative [-20, -5], so the list becomes
    // 10, 3, divider, -20, -5; items with an amount of exactly 0 are dropped.
    val positive = items.filter { it.amount > 0 }.sortedWith(DescendingAmountComparator())
    val negative = items.filter { it.amount < 0 }.sortedWith(AscendingAmountComparator())
    // The divider has an amount of 0, so an earlier divider is filtered out and calling this twice
    // still leaves one; it is added even when both lists are empty.
    val divider = TransactionSummaryModel("", "", 0.0, true, "")
    val all: ArrayList<TransactionSummaryModel> = ArrayList()
    all.addAll(positive)
    all.add(divider)
    all.addAll(negative)
    items = all
   }

  class DividerViewHolder(private val binding: ItemDividerBinding) : RecyclerView.ViewHolder(binding.root)

}
