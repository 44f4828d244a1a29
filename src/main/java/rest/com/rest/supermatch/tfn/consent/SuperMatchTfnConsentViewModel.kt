/*
 * Holds the consent submission state. submitConsent posts Loading and calls the service with one
 * shared callback. The callback posts Success on a no-content reply or ErrorStateData on failure.
 * Because postValue keeps only the latest pending value, Loading can be replaced before observers
 * see it if the result posts first.
 */
package rest.com.rest.supermatch.tfn.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.SuperMatchService
import rest.com.rest.ui.widgets.BaseState
import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.ui.widgets.LoadingState
import rest.com.rest.ui.widgets.SuccessState
import rest.com.rest.supermatch.callback.CommandResultCallback

class SuperMatchTfnConsentViewModel(
      private val service: SuperMatchService = ServiceLocator.getSuperMatchService()
) : ViewModel(), ConsentActions {

    private val stateLiveData = MutableLiveData<BaseState<Any>>()
    val state: LiveData<BaseState<Any>> get() = stateLiveData

    override fun submitConsent() {
        stateLiveData.postValue(LoadingState())
        service.submitTfnConsent(callback)
    }

    /**
     * Initialized at construction, so it is ready before any submitConsent call.
     */
    private val callback = object : CommandResultCallback() {

        override fun onNoContent() {
            stateLiveData.postValue(SuccessState(Any()))
        }

        override fun onFailure(
            command: Command,
            container: BaseViewModelContainer?,
            result: ApiError
        ) {
            // A null message becomes an empty string, and the error code is kept.
            stateLiveData.postValue(ErrorStateData<Any>(result.message ?: "", result.code))
        }
    }
}
