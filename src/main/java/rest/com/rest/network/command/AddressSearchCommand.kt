/*
 * Builds a request that sends a free-text address as the only query parameter to the full address
 * search endpoint on the API base URL. The reply maps into AddressSearchResponse. All setup
 * happens in init, so the command is ready to dispatch as soon as it is constructed.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.address.AddressSearchResponse
import rest.com.rest.util.ApiEndpoints

/**
 * @desc Command for full address search
 */
class AddressSearchCommand(address: String?,
                           actionId: Int,
                           callback: Command.CommandCallback?
) :
    AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/address/searchFullAddress"

        addQueryParameter("address", address)
        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        mapper = ViewModelMapper(AddressSearchResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
