package rest.com.rest.transactions.filter

import rest.com.rest.R
import rest.com.rest.transactions.models.CategoryFilter

/**
 * TransactionsFilter item
 * @param category category of transactions
 * @param checked true if filter by transaction type
 */
data class TransactionTypeItem(
        val category: CategoryFilter,
        private var checked: Boolean,
        val onCheckedChange: (Int, Boolean) -> Unit
) : FilterItem() {

    override fun getLayoutId(): Int = R.layout.item_filter_transaction_type

    fun isChecked() = checked

    /**
     * checked is a data class property, so toggling it changes equals and hashCode.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    companion object
}
