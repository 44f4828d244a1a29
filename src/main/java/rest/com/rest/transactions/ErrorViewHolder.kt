/*
 * Binds an ErrorItem to its ErrorRetryView: the try-again button calls the item's retry action,
 * and the view shows the item's state.
 */
package rest.com.rest.transactions

import android.view.View
import rest.com.rest.R
import rest.com.rest.views.ErrorRetryView

class ErrorViewHolder(itemView: View) : TransactionViewHolder(itemView) {

    private val errorRetryView: ErrorRetryView = itemView.findViewById(R.id.errorRetryView)

    fun bind(item: ErrorItem) {
        errorRetryView.setTryAgainClickListener { item.retry() }
        errorRetryView.setState(item.state)
    }
}
