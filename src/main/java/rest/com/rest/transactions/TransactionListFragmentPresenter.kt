/*
 * Sits between a TransactionListView and a TransactionListDelegate, holding the current page,
 * period filter and view state. Changes from the fragment go to the delegate first, and the view
 * is then told what to redraw. State updates drive the delegate's loading, success or error
 * display. Filters show only while the state is SUCCESS. Items are read from the delegate for the
 * current page on every access, so setPage must run first or ALL is used.
 */
package rest.com.rest.transactions

import android.util.Log
import android.view.View
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.model.TransactionPage
import rest.com.rest.model.ViewState
import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.models.TypeFilter
import rest.com.rest.transactions.tracking.TransactionsTracker
import rest.com.rest.transactions.tracking.TransactionsTrackerImpl
import rest.com.rest.ui.widgets.StateHolder

class TransactionListFragmentPresenter(
	private val view: TransactionListView,
	private val delegate: TransactionListDelegate,
	private var periodFilter: PeriodFilter = PeriodFilter.default(),
	private var state: ViewState = ViewState.INITIAL,
	private val eventTracking: TransactionsTracker = TransactionsTrackerImpl()
) : TransactionAdapter.ExpandListener {

	/**
	 * Stays ALL until setPage is called.
	 */
	private var page: TransactionPage = TransactionPage.ALL

	/**
	 * For example DEDUCTIONS gives the path built from "transactions" and the sanitised
	 * "deductions"; SUMMARY only logs and returns an empty name.
	 */
	fun getScreenName() =
		when (page) {
			TransactionPage.ALL -> buildScreenName(name = "all")
			TransactionPage.CONTRIBUTIONS -> buildScreenName(name = "contributions")
			TransactionPage.DEDUCTIONS -> buildScreenName(name = "deductions")
			TransactionPage.PENSIONS_PAYMENTS -> buildScreenName(name = "pension_payments")
			TransactionPage.SUMMARY -> {
				Log.d("Transaction List Presenter", "Summary page not expected for screen tracking")
				""
			}
		}

	private fun buildScreenName(name: String): String =
		AnalyticsUtils.toPath("transactions", AnalyticsUtils.sanitizeName(name))

	/**
	 * Not cached: each read asks the delegate again for the current page.
	 */
	val items: List<TransactionListItem>
		get() = delegate.getItems(page)

	/**
	 * The delegate updates its row state before the view redraws that position; tracking fires
	 * only when a row expands.
	 */
	override fun onExpandChanged(expanded: Boolean, position: Int) {
		delegate.onExpandChanged(expanded, position)
		view.notifyItemChanged(position)
		if (expanded) eventTracking.trackDetailExpand()
	}

	fun getView() = view

	/**
	 * A null holder or view state is ignored, and a repeat of the current state does nothing. A
	 * new state updates the delegate's display, then the filters, then refreshes items, which
	 * happens twice when the filters are visible.
	 */
	fun onStateChanged(state: StateHolder<*>?) {
		state?.viewState?.let {
			if (this.state != it) {
				this.state = it
				updateForState()
				updateFilters(
					FilterUpdate.BOTH
				).also { view.refreshItems() }
			}
		}
	}

	private fun updateForState() = when (state) {
		ViewState.LOADING -> delegate.showLoading()
		ViewState.SUCCESS -> delegate.showSuccess()
		// The retry lambda goes through the view, which reloads the current period in the view
		// model.
		ViewState.ERROR -> delegate.showError { view.retry() }
		else -> Unit
	}

	fun openPeriodFilter() = view.navigateToPeriodFilter(
		periodFilter = periodFilter
	)

	fun openTypeFilter() = view.navigateToTypeFilter(
		typeFilter = delegate.getTypeFilter()
	)

	fun setPeriodFilter(periodFilter: PeriodFilter) = run {
		// An equal filter is ignored, so no delegate call or chip redraw happens.
		if (periodFilter != this.periodFilter) {
			this.periodFilter = periodFilter
			delegate.setPeriodFilter(periodFilter)
			updateFilters(FilterUpdate.PERIOD)
		}
	}

	fun setTypeFilter(typeFilter: TypeFilter) {
		// A filter whose page the delegate does not offer is dropped; there is no equality check,
		// so a repeated filter is sent to the delegate again.
		if (delegate.isPageAvailable(typeFilter.transactionPage)) {
			delegate.setTypeFilter(typeFilter).also {
				updateFilters(FilterUpdate.TYPE)
			}
		}
	}

	/**
	 * Only adds the page to the delegate; this.page is unchanged, so items still come from the
	 * page given to setPage.
	 */
	fun selectPage(page: TransactionPage) {
		if (delegate.isPageAvailable(page)) {
			delegate.addPage(page)
			view.refreshItems()
		}
	}

	fun setPage(page: TransactionPage) {
		this.page = page
		delegate.setPage(page)
	}

	/**
	 * For example, LOADING hides the filters and does nothing more, while SUCCESS with TYPE
	 * redraws only the type chip and then refreshes the items.
	 */
	fun updateFilters(filterUpdate: FilterUpdate) {
		val visibility = if (state == ViewState.SUCCESS) View.VISIBLE else View.GONE
		view.setFiltersVisibility(
			visibility = visibility
		)
		if (visibility == View.VISIBLE) {
			when (filterUpdate) {
				FilterUpdate.PERIOD -> view.showPeriodFilter(periodFilter = periodFilter)
				FilterUpdate.TYPE -> view.showTypeFilter(typeFilter = delegate.getTypeFilter())
				FilterUpdate.BOTH -> {
					view.showPeriodFilter(periodFilter = periodFilter)
					view.showTypeFilter(typeFilter = delegate.getTypeFilter())
				}
			}

			view.refreshItems()
		}
	}

	fun getFilterVisibility(): Int {
		return delegate.getFilterVisibility()
	}

	interface TransactionListView {

		fun setFiltersVisibility(visibility: Int)

		fun showPeriodFilter(periodFilter: PeriodFilter)

		fun navigateToTypeFilter(typeFilter: TypeFilter?)

		fun navigateToPeriodFilter(periodFilter: PeriodFilter)

		fun showTypeFilter(typeFilter: TypeFilter?)

		fun notifyItemChanged(position: Int)

		fun refreshItems()

		fun retry()

	}

	/**
	 * Chooses which chips updateFilters redraws.
	 */
	enum class FilterUpdate {
		PERIOD, TYPE, BOTH
	}
}
