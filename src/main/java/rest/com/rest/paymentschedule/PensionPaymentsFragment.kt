/*
 * Reuses the transaction list screen for pension payments by installing a
 * PensionPaymentsPresenter. The presenter receives the pension state from the activity-scoped
 * HomeViewModel, plus the page and period filter from the inherited viewModel. A retry asks
 * HomeViewModel to refresh pensions instead of reloading transactions.
 */
package rest.com.rest.paymentschedule

import androidx.fragment.app.activityViewModels
import rest.com.rest.home.HomeViewModel
import rest.com.rest.transactions.TransactionListDelegate
import rest.com.rest.transactions.TransactionListFragment

class PensionPaymentsFragment : TransactionListFragment() {

    /**
     * Scoped to the activity, so this screen shares pension state with other fragments of the same
     * activity.
     */
    private val pensionsViewModel by activityViewModels<HomeViewModel>()

    override fun createDelegate(): TransactionListDelegate = PensionPaymentsPresenter()

    override fun observeViewModel() {
        pensionsViewModel.getPensionState().observe(viewLifecycleOwner) { presenter.onStateChanged(it) }
        with(viewModel) {
            val owner = viewLifecycleOwner
            page.observe(owner) { presenter.selectPage(it) }
            periodFilter.observe(owner) { presenter.setPeriodFilter(it) }
        }
    }

    override fun retry() {
        pensionsViewModel.refreshPensions()
    }
}
