/*
 * A transaction list row that holds an error state and the action to run when the user retries.
 */
package rest.com.rest.transactions

import rest.com.rest.R
import rest.com.rest.model.ViewState

class ErrorItem(val state: ViewState,
                val retry: (() -> Unit)) : TransactionListItem() {
    override fun getLayoutRes(): Int {
        return R.layout.item_transactions_error
    }
}
