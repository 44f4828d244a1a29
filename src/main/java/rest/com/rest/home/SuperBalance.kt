/*
 * Describes the super balance row: a title, a balance string, a ViewState and callbacks for retry
 * and tooltip taps. createViewHolder picks a layout from the state, and viewType follows the same
 * state, so holders are not reused across layouts.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import rest.com.rest.databinding.ItemSuperBalanceBinding
import rest.com.rest.databinding.ItemSuperBalanceErrorLoadingBinding
import rest.com.rest.model.ViewState

data class SuperBalance(
    @StringRes val titleResId: Int,
    val balance: String,
    val state: ViewState = ViewState.INITIAL,
    val tryAgainClick: () -> Unit = {},
    val onTooltipClick: () -> Unit = {}
) : ListItem() {

    // The layout and holder depend on the state, so the view type does too.
    override val viewType: Int get() = 2 + 100 * state.ordinal

    // LOADING and ERROR share one layout, handled by SuperBalanceViewHolder; INITIAL and any other
    // state get the amount layout. The view type is 2 plus 100 per ordinal, for example 102 for
    // ordinal 1.
    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        when (state) {
            ViewState.LOADING, ViewState.ERROR -> {
                val binding = ItemSuperBalanceErrorLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return SuperBalanceViewHolder(binding)
            }
            else -> {
                val binding = ItemSuperBalanceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return SuperBalanceAmountViewHolder(binding)
            }
        }
    }
}
