/*
 * A transaction list entry that carries disclaimer text and draws it with the disclaimer item
 * layout.
 */
package rest.com.rest.transactions

import rest.com.rest.R

class DisclaimerItem(val disclaimer: String) : TransactionListItem() {
    override fun getLayoutRes(): Int {
        return R.layout.item_transaction_disclaimer
    }

    companion object
}
