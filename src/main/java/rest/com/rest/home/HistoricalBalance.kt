/*
 * Describes the historical balance row of the home list and chooses its layout from the view
 * state. ERROR gets the error row, LOADING gets the loading row, and every other state gets the
 * balance row.
 */
package rest.com.rest.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import rest.com.rest.R
import rest.com.rest.balance.model.HistoricalDataEntry
import rest.com.rest.databinding.ItemHistoricalBalanceBinding
import rest.com.rest.databinding.ItemHistoricalBalanceErrorBinding
import rest.com.rest.databinding.ItemHistoricalBalanceLoadingBinding
import rest.com.rest.model.ViewState

data class HistoricalBalance(
    val data: List<HistoricalDataEntry>,
    val state: ViewState = ViewState.INITIAL,
    val hasPriorHistory: Boolean,
    @StringRes val errorResId: Int = R.string.error_occurred,
    val tryAgainClick: () -> Unit = {}
) : ListItem() {

    // Folding the state ordinal into the view type gives each state its own view type, so a holder
    // of one layout is never reused for another. For example, ordinal 2 gives 3 + 200 = 203.
    override val viewType: Int get() = 3 + 100 * state.ordinal

    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        return when(state) {
            ViewState.ERROR -> HistoricalBalanceErrorViewHolder(ItemHistoricalBalanceErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ViewState.LOADING -> BindingViewHolder(ItemHistoricalBalanceLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> HistoricalBalanceViewHolder(ItemHistoricalBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
