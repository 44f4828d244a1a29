/*
 * Carries an optional message for the empty-result row; the adapter casts the row back to this
 * class and passes it to NoFundsViewHolder.bind.
 */
package rest.com.rest.supermatch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemNoFundsBinding
import rest.com.rest.supermatch.search.viewholders.NoFundsViewHolder

data class NoFundsItem(val message: String?) : SuperSearchItem() {
  override val viewType = 2
  override fun createViewHolder(parent: ViewGroup, listener: SearchCallback?): NoFundsViewHolder =
    ItemNoFundsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      .let { NoFundsViewHolder(it) }

  override fun toString() = "NoFundsAvailable(message=$message)"
}
