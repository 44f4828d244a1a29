/*
 * Shows a super balance row: a header title from a string resource, the balance text, and an
 * insurance-question link.
 */
package rest.com.rest.home

import android.view.View
import rest.com.rest.databinding.ItemSuperBalanceBinding

class SuperBalanceAmountViewHolder(itemView: ItemSuperBalanceBinding) :
    BaseHomeViewHolder(itemView.root) {

    private val titleTextView = itemView.superBalanceHeader.titleTextView
    private val balanceTextView = itemView.balanceDisplay.accountBalanceText
    private val insuranceQuestionTextView = itemView.superBalanceHeader.insuranceQuestion


    fun bind(item: SuperBalance) {
        titleTextView.setText(item.titleResId)
        balanceTextView.setText(item.balance)
        // Rebound on every bind, so a recycled holder calls the current item's onTooltipClick
        // rather than an earlier item's.
        insuranceQuestionTextView.setOnClickListener { dispatchClick(item, it) }
    }

    private fun dispatchClick(item: SuperBalance, view: View) {
        item.onTooltipClick.invoke()
    }
}
