/*
 * Fills the shared transaction list with pension payments from the repository's cached response,
 * keeping only those paid inside the current period. No-op overrides turn off type filters, page
 * switching and the filter panel. Loading and error states replace the whole list with a single
 * ErrorItem, and success rebuilds it through setPeriodFilter. The presenter never fetches on its
 * own; it only reads whatever paymentsManager has cached.
 */
package rest.com.rest.paymentschedule

import android.view.View
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.model.TransactionPage
import rest.com.rest.model.ViewState
import rest.com.rest.transactions.BaseTransactionListDelegate
import rest.com.rest.transactions.DateItem
import rest.com.rest.transactions.ErrorItem
import rest.com.rest.transactions.TransactionItem
import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.models.TypeFilter
import rest.com.rest.util.extensions.FinancialYear
import rest.com.rest.util.extensions.parseDate

class PensionPaymentsPresenter(
        periodFilter: PeriodFilter = PeriodFilter.default(),
        private val paymentsManager: PensionDataSource = PensionRepository,
        kentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()
) : BaseTransactionListDelegate(kentikoHelper) {

    private val page = TransactionPage.PENSIONS_PAYMENTS
    /**
     * Kept so that showSuccess can rebuild the list with the last chosen period after a reload.
     */
    private var periodFilter: PeriodFilter = periodFilter

    override fun getTypeFilter(): TypeFilter? = null
    override fun setTypeFilter(typeFilter: TypeFilter) {}
    override fun addPage(page: TransactionPage) {}
    override fun setPage(page: TransactionPage) {}
    override fun getFilterVisibility(): Int = View.GONE
    override fun onExpandChanged(filterExpanded: Boolean, itemCount: Int) {}

    override fun setPeriodFilter(periodFilter: PeriodFilter) {
        this.periodFilter = periodFilter
        val resultList = itemList.apply { clear() }
        // Int.MAX_VALUE requests every payment; with no cached response, nothing is added here and
        // the list holds only what addDisclaimer adds.
        paymentsManager.getCachedResponse()?.getRecentPayments(Int.MAX_VALUE)
                ?.filter {
                    val paidDate = it.paidDate.parseDate(DATE_FORMAT)
                    paidDate?.let {
                        // Both period bounds are exclusive, and a paidDate that fails to parse is
                        // dropped rather than kept.
                        it.time > periodFilter.startDate.time && it.time < periodFilter.endDate.time
                    } ?: false
                }?.forEach {
                    // Each payment adds two rows, a date header followed by its amount, so three
                    // matching payments give six rows before the disclaimer.
                    resultList.apply {
                        add(
                                DateItem(FinancialYear.convertDateFormat(it.paidDate, DATE_FORMAT, "d MMMM yyyy"))
                        )
                        add(TransactionItem.PaymentItem(it.netInstallmentPension))
                    }
                }
        super.addDisclaimer()
    }

    /**
     * Only PENSIONS_PAYMENTS counts as available on this list.
     */
    override fun isPageAvailable(page: TransactionPage): Boolean = this.page == page

    override fun showSuccess() {
        setPeriodFilter(periodFilter)
    }

    override fun showError(retry: () -> Unit) {
        itemList.apply {
            clear()
            add(ErrorItem(ViewState.ERROR, retry))
        }
    }

    override fun showLoading() {
        itemList.apply {
            clear()
            add(ErrorItem(ViewState.LOADING) {})
        }
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    }
}
