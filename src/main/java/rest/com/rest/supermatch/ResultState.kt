/*
 * Defines the states a SuperMatch result can be in, each carrying optional data. Initial, Loading
 * and Success forward StateHolder behaviour to the matching widget state built from the same data.
 * The two error cases implement ErrorState directly: one holds a known SuperMatchError and the
 * other a raw message and code.
 */
package rest.com.rest.supermatch

import rest.com.rest.ui.widgets.ErrorState
import rest.com.rest.ui.widgets.InitialState
import rest.com.rest.ui.widgets.LoadingState
import rest.com.rest.ui.widgets.StateHolder
import rest.com.rest.ui.widgets.SuccessState
import rest.com.rest.supermatch.error.SuperMatchError

sealed class ResultState<T> : StateHolder<T> {

    data class Initial<T>(
        override val data: T? = null,
        private val delegate: InitialState<T> = InitialState(data)
    ) : ResultState<T>(),
        StateHolder<T> by delegate

    data class Loading<T>(
        override val data: T? = null,
        private val delegate: LoadingState<T> = LoadingState(data)
    ) : ResultState<T>(),
        StateHolder<T> by delegate

    /**
     * Success alone requires non-null data.
     */
    data class Success<T>(
        override val data: T,
        private val delegate: SuccessState<T> = SuccessState(data)
    ) : ResultState<T>(),
        StateHolder<T> by delegate


    data class RegisteredError<T>(
        val error: SuperMatchError,
        override val data: T? = null
    ) : ResultState<T>(), ErrorState<T>

    data class UnknownError<T>(
        val errorMessage: String,
        val errorCode: Int,
        override val data: T? = null
    ) : ResultState<T>(), ErrorState<T>
}
