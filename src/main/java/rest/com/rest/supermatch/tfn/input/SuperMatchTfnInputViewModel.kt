/*
 * Submits a TFN through SuperMatchService and exposes the request's progress as LiveData. The
 * state starts as InitialState and becomes LoadingState on submit. A no-content reply yields
 * SuccessState, and a failure yields ErrorStateData carrying the API message and status code.
 */
package rest.com.rest.supermatch.tfn.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.api.SuperMatchService
import rest.com.rest.supermatch.callback.CommandResultCallback
import rest.com.rest.supermatch.callback.SuperMatchServiceImpl
import rest.com.rest.supermatch.network.model.PutTfnRequest
import rest.com.rest.ui.widgets.BaseState
import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.ui.widgets.InitialState
import rest.com.rest.ui.widgets.LoadingState
import rest.com.rest.ui.widgets.SuccessState

class SuperMatchTfnInputViewModel(
    private val service: SuperMatchService = SuperMatchServiceImpl()
) : ViewModel(), SuperMatchTfnSubmitter {

    private val mutableState = MutableLiveData<BaseState<Any>>(InitialState())

    private val callback = object : CommandResultCallback() {

        override fun onNoContent() {
            // postValue may be called from any thread and applies the value on the main thread.
            // Several quick posts can coalesce, so observers may see only the last one.
            mutableState.postValue(SuccessState(Any()))
        }

        override fun onFailure(command: Command, container: BaseViewModelContainer?, result: ApiError) {
            // A null error message becomes an empty string, so the error state always holds
            // non-null text.
            mutableState.postValue(ErrorStateData(result.errorMessage() ?: "", result.statusCode()))
        }
    }

    val state: LiveData<BaseState<Any>> get() = mutableState

    /**
     * For example, 12345678 is sent as "012345678".
     */
    override fun submitTfn(tfn: Int) {
        mutableState.postValue(LoadingState())
        // The TFN is 9 digits; formatting to 9 keeps leading zeros that the number drops.
        service.submitTfn(callback, PutTfnRequest("%09d".format(tfn)))
    }
}
