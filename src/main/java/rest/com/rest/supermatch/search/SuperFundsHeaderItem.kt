/*
 * Holds the title and subtitle string resources for the other-funds heading; the adapter casts the
 * row back to this class and hands it to OtherFundHeaderViewHolder.bind.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import rest.com.rest.databinding.ItemSuperSearchOtherFundHeaderBinding
import rest.com.rest.supermatch.search.viewholders.OtherFundHeaderViewHolder

data class SuperFundsHeaderItem(@StringRes val titleRes: Int, @StringRes val subTitleRes: Int) : SuperSearchItem() {
  override val viewType = 7
  override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): OtherFundHeaderViewHolder =
    ItemSuperSearchOtherFundHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      .let { OtherFundHeaderViewHolder(it) }

  /**
   * This custom label replaces the generated data-class text, while equality still uses both
   * resource IDs.
   */
  override fun toString() = "SuperFundsHeader(titleRes=$titleRes, subTitleRes=$subTitleRes)"
}
