/*
 * Holds a date label for the transaction list and selects the date-row layout.
 */
package rest.com.rest.transactions

import rest.com.rest.R

class DateItem(val date: String, var isInvestmentReturnDate: Boolean = false) : TransactionListItem() {
  override fun getLayoutRes() = R.layout.item_transaction_list_date

  companion object
}
