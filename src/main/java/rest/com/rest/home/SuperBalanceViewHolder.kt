/*
 * Binds a SuperBalance in its loading or error state to the combined header and ErrorRetryView
 * layout, and routes retry and tooltip taps back to the item's callbacks.
 */
package rest.com.rest.home

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.databinding.ItemSuperBalanceErrorLoadingBinding
import rest.com.rest.views.ErrorRetryView

class SuperBalanceViewHolder(
    itemView: ItemSuperBalanceErrorLoadingBinding
) : BaseHomeViewHolder(itemView.root) {

    private val titleTextView: MaterialTextView = itemView.superBalanceHeader.titleTextView
    private val loadingError: ErrorRetryView = itemView.balanceLoadingError
    private val insuranceQuestion: MaterialTextView = itemView.superBalanceHeader.insuranceQuestion

    fun bind(item: SuperBalance) {
        titleTextView.setText(item.titleResId)
        loadingError.setState(item.state)
        loadingError.setTryAgainClickListener { item.tryAgainClick.invoke() }
        // setOnClickListener replaces any listener from an earlier bind, so a recycled holder
        // calls only the current item's callback.
        insuranceQuestion.setOnClickListener {
            invokeTooltipClick(item, it)
        }
    }

    private fun invokeTooltipClick(item: SuperBalance, view: View){
        item.onTooltipClick.invoke()
    }
}
