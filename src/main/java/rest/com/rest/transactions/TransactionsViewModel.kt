/*
 * Holds the transaction screen's state as LiveData and starts loads through a
 * TransactionsDataSource. A period change calls searchTransactions with yyyy-MM-dd bounds and the
 * shared callback, which posts loading, success or error onto state. Type filter and page are only
 * stored for observers. The period starts as PeriodFilter.default() without a load, so the first
 * load comes from reloadCurrentPeriod or from setPeriodFilter with a different instance.
 */
package rest.com.rest.transactions

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rest.com.rest.model.TransactionPage
import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.state.LoadingStateHolder
import rest.com.rest.state.SuccessStateHolder
import rest.com.rest.transactions.models.PeriodFilter
import rest.com.rest.transactions.models.Transaction
import rest.com.rest.transactions.models.TypeFilter

internal class TransactionsViewModel(
    private val transactionsRepository: TransactionsDataSource = TransactionRepository
) : ViewModel() {

    /**
     * It uses postValue, so the data source may report from a background thread. Observers get the
     * value on the main thread, and posts made in quick succession may merge so that only the last
     * is delivered.
     */
    private val transactionsCallback = object : TransactionRepository.TransactionListCallback {
        override fun onLoading() {
            stateLiveData.postValue(TransactionsState.LoadingState(LoadingStateHolder()))
        }

        override fun onSuccess(transactions: List<Transaction>) {
            stateLiveData.postValue(TransactionsState.SuccessState(SuccessStateHolder(transactions)))
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            stateLiveData.postValue(TransactionsState.ErrorState(ErrorStateData(errorMessage, errorCode)))
        }
    }

    private val stateLiveData = MutableLiveData<TransactionsState>()
    private fun loadTransactions(filter: PeriodFilter) {
        transactionsRepository.searchTransactions(
            filter.getStart("yyyy-MM-dd"),
            filter.getEnd("yyyy-MM-dd"),
            transactionsCallback,
        )
    }

    private val periodFilterLiveData = MutableLiveData<PeriodFilter>()
    private val typeFilterLiveData = MutableLiveData<TypeFilter>()
    private val pageLiveData = MutableLiveData<TransactionPage>()

    val state: LiveData<TransactionsState>
        get() = stateLiveData
    val typeFilter: LiveData<TypeFilter>
        get() = typeFilterLiveData
    val page: LiveData<TransactionPage>
        get() = pageLiveData
    val periodFilter: LiveData<PeriodFilter>
        get() = periodFilterLiveData

    init {
        // It is set with value rather than postValue so the default can be read at once, which the
        // non-null assertion in reloadCurrentPeriod relies on.
        periodFilterLiveData.value = PeriodFilter.default()
    }

    fun setPage(page: TransactionPage) {
        this.pageLiveData.postValue(page)
    }

    /**
     * The check is by identity, so an equal but distinct filter still reloads. Because postValue
     * is asynchronous, the stored value can briefly lag behind the last call.
     */
    fun setPeriodFilter(periodFilter: PeriodFilter) {
        // Same filter instance selected again: nothing to reload
        if (periodFilter === this.periodFilterLiveData.value) {
            return
        }
        this.periodFilterLiveData.postValue(periodFilter)
        loadTransactions(periodFilter)
    }

    fun setTypeFilter(typeFilter: TypeFilter) {
        this.typeFilterLiveData.postValue(typeFilter)
    }

    fun reloadCurrentPeriod() {
        loadTransactions(this.periodFilterLiveData.value!!)
    }

    /**
     * Always uses the current financial year, whatever the selected period. Results go to the
     * caller's callback rather than the shared one, so state is untouched, and false is passed as
     * the extra search argument.
     */
    fun loadCurrentFinancialYear(callback: TransactionRepository.TransactionListCallback) {
        val periodFilter = PeriodFilter.CurrentFinancialYear
        transactionsRepository.searchTransactions(
            periodFilter.getStart("yyyy-MM-dd"),
            periodFilter.getEnd("yyyy-MM-dd"),
            callback,
            false,
        )
    }

    fun exportTransactions(resources: Resources) {
        transactionsRepository.applyResources(resources)
    }
}
