/*
 * Wraps a generic BaseState and adds two derived flags that the presenter uses for cancel
 * visibility and dismissibility.
 */
package rest.com.rest.supermatch.kyc.identity.confirm

import rest.com.rest.model.ViewState
import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.ui.widgets.BaseState
import rest.com.rest.ui.widgets.StateHolder

/**
 * Represents the different state kinds which can be invoked and
 * displayed by the view binding
 */
sealed class KycConfirmDetailsState(private val state: BaseState<KycConfirmDetailsData>) : StateHolder<KycConfirmDetailsData> by state {
    /**
     * Never null: a missing payload falls back to the empty instance, which the presenter treats
     * as nothing to show.
     */
    override val data get() = state.data ?: KycConfirmDetailsData.empty
    override val viewState get() = state.viewState
    /**
     * True for INITIAL and ERROR only.
     */
    val isInitialOrError get() = viewState == ViewState.INITIAL || viewState == ViewState.ERROR
    val isLoading get() = viewState == ViewState.LOADING

    /**
     * Fully qualified names are needed because these nested classes share their simple names with
     * the widget states they wrap.
     */
    class InitialState(data: KycConfirmDetailsData) : KycConfirmDetailsState(rest.com.rest.ui.widgets.InitialState(data))
    class LoadingState(data: KycConfirmDetailsData) : KycConfirmDetailsState(rest.com.rest.ui.widgets.LoadingState(data))
    class ErrorState(
        errorMessage: String, errorCode: Int, data: KycConfirmDetailsData
    ) : KycConfirmDetailsState(
        ErrorStateData(errorMessage, errorCode, data)
    )

    class SuccessState(data: KycConfirmDetailsData) : KycConfirmDetailsState(rest.com.rest.ui.widgets.SuccessState(data))
}
