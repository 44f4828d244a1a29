/*
 * Represents a selectable fund row that carries its own checkbox toggle callback.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemSuperSearchCellBinding
import rest.com.rest.supermatch.network.model.SuperFund
import rest.com.rest.supermatch.search.viewholders.SelectableFundViewHolder

data class SuperFundDetailsItem(val fund: SuperFund, val checkBoxToggleListener: (SuperFund) -> Unit) : SuperSearchItem() {
  override val viewType = 9
  /**
   * The holder gets the adapter-wide listener; this item's toggle callback reaches the row only
   * when bind receives this item.
   */
  override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): SelectableFundViewHolder {
    return ItemSuperSearchCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      .let { SelectableFundViewHolder(it, listener) }
  }

  /**
   * Data-class equality compares the lambda by reference, so two items with the same fund but
   * fresh lambdas are not equal.
   */
  override fun toString() = "SuperFundDetails(fund=$fund, checkBoxToggleListener=$checkBoxToggleListener)"
}
