/*
 * Searches addresses for the lookup screen. It shows loading, calls searchAddresses, and maps a
 * successful response to rows whose click passes the matching Address back to the view. Every
 * search gets a rising id, and a reply whose id is no longer the latest is dropped, so
 * out-of-order replies cannot overwrite newer results.
 */
package rest.com.rest.supermatch.address

import app.dispatch.ResponseCallback
import rest.com.rest.R
import rest.com.rest.api.ServiceLocator
import rest.com.rest.api.SuperMatchService
import rest.com.rest.model.ViewState
import rest.com.rest.supermatch.network.model.Address
import rest.com.rest.supermatch.network.model.AddressResponse
import rest.com.rest.util.validation.InputValidators

class AddressLookUpPresenter(
    val callback: LookUpPresenter.LookUpView<Address>,
    private val service: SuperMatchService = ServiceLocator.getSuperMatchService()
) : LookUpPresenter<Address> {

    override val title: Int get() = R.string.residential_address

    override val hint: Int get() = R.string.enter_your_residential_address

    override val emptyMessage: Int get() = R.string.we_could_not_find_an_address_try_entering_manually

    /**
     * Input must have at least 5 characters to count as valid.
     */
    override fun isValid(input: String): Boolean = InputValidators.hasMinLength(input, 5)

    /**
     * Id of the most recent search; ids older than this are stale.
     */
    private var latestSearch = 0

    override fun search(input: String) {
        callback.setViewState(ViewState.LOADING)
        // Example: "12 Ma" gets id 1 and then "12 Mai" gets id 2, so if reply 1 arrives last, 1 !=
        // 2 and it is ignored.
        val searchId = ++latestSearch
        service.searchAddresses(input, object : ResponseCallback<AddressResponse>() {
            override fun onError(responseData: AddressResponse?, message: String, code: Int) {
                if (searchId == latestSearch) responseCallback.onError(responseData, message, code)
            }

            override fun onSuccess(responseData: AddressResponse) {
                if (searchId == latestSearch) responseCallback.onSuccess(responseData)
            }
        })
    }

    /**
     * Only reached through the stale-check wrapper in search, so it always handles the newest
     * reply.
     */
    private val responseCallback = object : ResponseCallback<AddressResponse>() {
        override fun onError(responseData: AddressResponse?, message: String, code: Int) {
            callback.setViewState(ViewState.ERROR)
        }

        override fun onSuccess(responseData: AddressResponse) {
            callback.apply {
                setViewState(ViewState.SUCCESS)
                // Each row's lambda captures its own address, so a tap reports exactly that entry.
                showItems(responseData.addresses.map { address ->
                    AddressLookUpItem(address, onClick = { callback.onItemSelected(address) })
                })
            }
        }
    }
}
