package rest.com.rest.ui.widgets

import rest.com.rest.model.ViewState
import rest.com.rest.state.ErrorStateHolder
import rest.com.rest.state.LoadingStateHolder
import rest.com.rest.state.SuccessStateHolder

/**
 * What a screen renders: the view state, and the data known at that point (none by default).
 */
interface StateHolder<T> {
    val data: T?
        get() = null
    val viewState: ViewState
}

/**
 * The states a view model publishes to its screen.
 */
interface BaseState<T> : StateHolder<T>

/**
 * A failed state.
 */
interface ErrorState<T> : BaseState<T> {
    override val viewState: ViewState
        get() = ViewState.ERROR
}

class InitialState<T>(override val data: T? = null) : BaseState<T> {
    override val viewState: ViewState
        get() = ViewState.INITIAL
}

class LoadingState<T>(data: T? = null) : LoadingStateHolder<T>(data), BaseState<T>

class SuccessState<T>(data: T) : SuccessStateHolder<T>(data), BaseState<T>

/**
 * A failure with the message to show and the status code it came with.
 */
class ErrorStateData<T>(
    val message: String,
    val code: Int,
    override val data: T? = null
) : ErrorState<T>, ErrorStateHolder<T> {
    override val viewState: ViewState
        get() = ViewState.ERROR
    override val errorMessage: String
        get() = message
}
