/*
 * Open base classes whose viewState is fixed by their type, LOADING or SUCCESS, while the error
 * interface adds the message to show.
 */
package rest.com.rest.state

import rest.com.rest.model.ViewState
import rest.com.rest.ui.widgets.StateHolder

interface LoadingState<T> : StateHolder<T>

interface ErrorState<T> : StateHolder<T> {
    val errorMessage: String
}

interface ErrorStateHolder<T> : ErrorState<T>

open class LoadingStateHolder<T>(override val data: T? = null) : LoadingState<T> {
    override val viewState: ViewState
        get() = ViewState.LOADING
}

/**
 * Unlike the loading holder, success requires data.
 */
open class SuccessStateHolder<T>(override val data: T) : StateHolder<T> {
    override val viewState: ViewState
        get() = ViewState.SUCCESS
}
