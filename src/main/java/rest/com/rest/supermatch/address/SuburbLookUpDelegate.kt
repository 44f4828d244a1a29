/*
 * Runs suburb searches for a lookup screen and reports results to the given view. Each search sets
 * LOADING, records the input as the latest one and calls the service with a callback bound to that
 * input. Responses for older input are dropped. An error sets ERROR. A success sets SUCCESS and
 * maps each suburb to a row whose click passes that suburb to onItemSelected.
 */
package rest.com.rest.supermatch.address

import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.SuperMatchService
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.network.model.Suburb
import rest.com.rest.supermatch.network.model.SuburbResponse
import rest.com.rest.util.validation.InputValidators
import app.dispatch.ResponseCallback

class SuburbLookUpDelegate(val callback: LookUpPresenter.LookUpView<Suburb>,
                           private val service: SuperMatchService = ServiceLocator.getSuperMatchService()) : LookUpPresenter<Suburb> {

    /**
     * Each request gets its own callback, tied to the input that started it; responses for input
     * other than the latest are ignored.
     */
    private var latestInput: String? = null

    /**
     * If "syd" is searched and then "sydn", a late reply for "syd" no longer matches latestInput
     * "sydn" and is ignored.
     */
    private fun responseCallback(input: String): ResponseCallback<SuburbResponse> = object : ResponseCallback<SuburbResponse>() {
        override fun onError(response: SuburbResponse?, message: String, errorCode: Int) {
            if (input != latestInput) return
            callback.setViewState(ViewState.ERROR)
        }

        override fun onSuccess(response: SuburbResponse) {
            if (input != latestInput) return
            callback.setViewState(ViewState.SUCCESS)
            callback.showItems(response.suburbs.map { suburb ->
                SuburbLookUpItem(suburb, onClick = {
                    callback.onItemSelected(suburb)
                })
            })
        }
    }

    override val hint = R.string.suburb

    override val emptyMessage = R.string.we_could_not_find_an_address

    override val title = R.string.suburb

    override fun isValid(input: String) = InputValidators.hasMinLength(input, 3)

    override fun search(input: String) {
        callback.setViewState(ViewState.LOADING)
        // Set before the service call so that a callback run during the call already sees this
        // input as the latest one.
        latestInput = input
        service.search(input, responseCallback(input))
    }
}
