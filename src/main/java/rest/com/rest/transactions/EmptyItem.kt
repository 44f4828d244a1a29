package rest.com.rest.transactions

import rest.com.rest.R

/**
 * Shown with the empty-transactions layout; EmptyViewHolder puts the text there.
 */
internal class EmptyItem(val disclaimer: String) : TransactionListItem() {

    override fun getLayoutRes(): Int = R.layout.item_transactions_empty

    companion object
}
