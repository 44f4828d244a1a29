/*
 * Holds the title resource for the top search header; the adapter casts the row back to this class
 * and passes it to HeaderViewHolder.bind.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import rest.com.rest.databinding.ItemHeaderSuperSearchBinding
import rest.com.rest.supermatch.search.viewholders.HeaderViewHolder

data class SuperSearchHeaderItem(@StringRes val titleRes: Int) : SuperSearchItem() {
  override val viewType = 1
  override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): HeaderViewHolder =
    ItemHeaderSuperSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      .let { HeaderViewHolder(it) }

  /**
   * This custom label replaces the generated data-class text.
   */
  override fun toString() = "SuperSearchHeader(titleRes=$titleRes)"
}
