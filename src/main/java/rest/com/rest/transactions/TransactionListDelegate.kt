package rest.com.rest.transactions

import rest.com.rest.model.TransactionPage
import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.models.TypeFilter

/**
 * Supplies items and loading, success and error display for each page to
 * TransactionListFragmentPresenter, which forwards row expand events to it.
 */
interface TransactionListDelegate :
	TransactionAdapter.ExpandListener {

	fun getFilterVisibility(): Int

	fun addPage(page: TransactionPage)

	fun setPage(page: TransactionPage)

	fun setPeriodFilter(periodFilter: PeriodFilter)

	fun setTypeFilter(typeFilter: TypeFilter)

	fun isPageAvailable(page: TransactionPage): Boolean

	fun getTypeFilter(): TypeFilter?

	fun getItems(page: TransactionPage): List<TransactionListItem>

	fun showLoading()

	fun showSuccess()

	fun showError(onRetry: () -> Unit)

}
