/*
 * Holds two LiveData streams for a KYC document screen: a typed result that accept fills, and a
 * submission state that moves from Initial to Loading and then to Success, RegisteredError or
 * UnknownError. Subclasses call request with a lambda that starts the network call. request posts
 * Loading first, then hands the lambda a shared handler that turns a DocumentVerificationResponse
 * into KycDocumentSubmitData. Observers read liveResult and getState, and updates use postValue so
 * they can come from any thread.
 */
package rest.com.rest.supermatch.identity.fields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.Command.CommandCallback
import rest.com.rest.supermatch.ResultState
import rest.com.rest.supermatch.callback.SuperMatchResponseCallback
import rest.com.rest.supermatch.error.SuperMatchError
import rest.com.rest.supermatch.network.model.DocumentVerificationResponse

abstract class ApiViewModel<T> : ViewModel(), ValueConsumer<T> {

    val result: MutableLiveData<T> = MutableLiveData()
    private val state: MutableLiveData<ResultState<KycDocumentSubmitData>> = MutableLiveData()

    init {
        state.value = ResultState.Initial()
    }

    /**
     * postValue delivers on the main thread, so several calls made before it dispatches may
     * surface only the last value.
     */
    override fun accept(value: T) {
        result.postValue(value)
    }

    open val liveResult: LiveData<T>
        get() = result

    protected val mutableResult: MutableLiveData<T>
        get() = result

    open fun getState(): LiveData<ResultState<KycDocumentSubmitData>> = state

    protected fun request(apiCall: (CommandCallback) -> Unit) {
        state.postValue(ResultState.Loading())
        apiCall(responseHandler)
    }

    /**
     * One handler instance is shared by every request, so all calls write into the same state
     * stream.
     */
    private val responseHandler =
        object : SuperMatchResponseCallback<DocumentVerificationResponse>() {
            override fun onSuccess(response: DocumentVerificationResponse) {
                state.postValue(
                    ResultState.Success(
                        KycDocumentSubmitData(
                            docStatus = response.docStatus,
                            kycStatus = response.kycStatusEnum,
                            kycReason = response.getKycReason()
                        )
                    )
                )
            }

            override fun onSuperMatchError(error: SuperMatchError) {
                state.postValue(ResultState.RegisteredError(error))
            }

            override fun onError(errorMessage: String, errorCode: Int) {
                state.postValue(ResultState.UnknownError(errorMessage, errorCode))
            }
        }
}
