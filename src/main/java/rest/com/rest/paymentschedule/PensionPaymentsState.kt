/*
 * Wraps the generic loading, error and success state holders in one sealed type for pension data,
 * forwarding their members to the wrapped objects through delegation. Only PensionResponseState
 * exposes the response, which it reads from its SuccessState's data. Matching on the sealed type
 * covers loading, error and loaded cases.
 */
package rest.com.rest.paymentschedule

import rest.com.rest.network.model.member.pension.PensionResponse
import rest.com.rest.ui.widgets.ErrorState
import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.ui.widgets.LoadingState
import rest.com.rest.ui.widgets.StateHolder
import rest.com.rest.ui.widgets.SuccessState

sealed class PensionPaymentsState : StateHolder<PensionResponse> {
    class DelegatingState(private val delegate: LoadingState<PensionResponse>) : StateHolder<PensionResponse> by delegate, PensionPaymentsState()
    /**
     * Takes on the ErrorState members through its delegate, while the other two take only
     * StateHolder.
     */
    class DelegatingResultState(private val delegate: ErrorStateData<PensionResponse>) : ErrorState<PensionResponse> by delegate, PensionPaymentsState()

    class PensionResponseState(private val delegate: SuccessState<PensionResponse>) :
            StateHolder<PensionResponse> by delegate, PensionPaymentsState() {
        val response: PensionResponse get() = delegate.data
    }
}
