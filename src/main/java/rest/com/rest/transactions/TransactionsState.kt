/*
 * Wraps the loading, success and error outcomes of a transaction load in a sealed state that the
 * view model posts to observers. Each case gets its holder behaviour by delegating to the object
 * it wraps. ErrorState does this through ErrorStateHolder backed by an ErrorStateData.
 */
package rest.com.rest.transactions

import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.state.ErrorStateHolder
import rest.com.rest.state.LoadingStateHolder
import rest.com.rest.ui.widgets.StateHolder
import rest.com.rest.state.SuccessStateHolder
import rest.com.rest.transactions.models.Transaction

sealed class TransactionsState : StateHolder<List<Transaction>> {
    data class SuccessState(
        private val delegate: SuccessStateHolder<List<Transaction>>
    ) : TransactionsState(), StateHolder<List<Transaction>> by delegate

    data class ErrorState(
        private val delegate: ErrorStateData<List<Transaction>>
    ) : TransactionsState(), ErrorStateHolder<List<Transaction>> by delegate

    data class LoadingState(
        private val delegate: LoadingStateHolder<List<Transaction>>
    ) : TransactionsState(), StateHolder<List<Transaction>> by delegate
}
