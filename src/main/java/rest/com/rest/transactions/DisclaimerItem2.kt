package rest.com.rest.transactions

import rest.com.rest.R

/**
 * Shown with the empty-transactions layout; DisclaimerViewHolder2 puts the text there.
 */
internal class DisclaimerItem2(val disclaimer: String) : TransactionListItem() {

    override fun getLayoutRes(): Int = R.layout.item_transactions_empty

    companion object
}
