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

    // Stays 2 in every state, although the inflated layout and holder depend on the state.
    override val viewType: Int = 2

    override fun createViewHolder(parent: ViewGroup): BaseHomeViewHolder {
        // LOADING and ERROR share one layout; INITIAL and every other state get the balance
        // content layout.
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
                return SuperBalanceContentViewHolder(binding)
            }
        }
    }
}
