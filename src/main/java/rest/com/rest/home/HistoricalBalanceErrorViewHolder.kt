/*
 * Binds the historical balance error row. It shows the item's error string and sends taps on the
 * try-again text to the item's tryAgainClick callback.
 */
package rest.com.rest.home

import com.google.android.material.textview.MaterialTextView
import rest.com.rest.databinding.ItemHistoricalBalanceErrorBinding

class HistoricalBalanceErrorViewHolder(itemView: ItemHistoricalBalanceErrorBinding): BaseHomeViewHolder(itemView.root) {
    private val errorMessageView: MaterialTextView = itemView.errorMessage
    private val tryAgainView: MaterialTextView = itemView.tryAgain
    fun bind(item: HistoricalBalance) {
        errorMessageView.setText(item.errorResId)
        tryAgainView.setOnClickListener { item.tryAgainClick() }
    }
}
