/*
 * Adapts command results for SuperMatch calls into three hooks. A failure that carries a
 * SuperMatchErrorResponseModel is mapped to a SuperMatchError and passed to onSuperMatchError, and
 * any other failure goes to onError. A success passes the first successful view model, cast to T,
 * to onSuccess.
 */
package rest.com.rest.supermatch.callback

import au.com.pelrilix.laframework.model.BaseViewModel
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import app.dispatch.Command
import app.intercept.ApiError
import rest.com.rest.R
import rest.com.rest.RestApplication
import rest.com.rest.network.Response
import rest.com.rest.supermatch.error.SuperMatchError
import rest.com.rest.supermatch.network.model.SuperMatchErrorResponseModel

abstract class SuperMatchResponseCallback<T> : Command.CommandCallback where T : BaseViewModel, T : Response {

    fun isResponseSuccessful(viewModel:  Response) = viewModel.isSuccessful

    /**
     * Only the first view-model list in the container is searched, and the first
     * SuperMatchErrorResponseModel in that list is used.
     */
    override fun didFail(
        command: Command,
        container: BaseViewModelContainer?,
        result: ApiError
    ) {
        //deals with Supermatch API errors
        val errorViewModel: SuperMatchErrorResponseModel? =
            container?.allViewModels?.firstOrNull()?.filterIsInstance<SuperMatchErrorResponseModel>()
                ?.firstOrNull()?.apply {
                    // apply returns the model itself, so errorViewModel is non-null exactly when
                    // onSuperMatchError has been called.
                    onSuperMatchError(
                        SuperMatchErrorMapper.toErrorCommand(
                            this,
                            result.statusCode()
                        )
                    )
                }

        //deals with other api errors
        errorViewModel ?: let { onError(result.errorMessage() ?: "", result.statusCode()) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun didSucceed(command: Command, container: BaseViewModelContainer) {
        // Only the first list is examined, and each of its items is cast to T before the check;
        // the first item whose isSuccessful is true goes to onSuccess.
        container.allViewModels?.firstOrNull()?.map { it as T }?.firstOrNull { isResponseSuccessful(it) }?.apply {
            this@SuperMatchResponseCallback.onSuccess(this) }
        // deals with the situation when all container viewModels don't meet the success criteria, so success is still not found.
        ?: let {
            // The status 500 is set here on the client side, not read from the response.
            onError(RestApplication.getInstance().getString(R.string.msg_error_api_error), 500) }
    }

    abstract fun onSuccess(viewModel: T)
    abstract fun onError(errorMessage:String, statusCode: Int)
    abstract fun onSuperMatchError(superMatchError: SuperMatchError)
}
