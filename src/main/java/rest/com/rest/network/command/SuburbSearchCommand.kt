/*
 * Builds a suburb lookup that is sent as query parameters on the address search endpoint, and maps
 * the reply into SuburbSearchResponse.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.address.SuburbSearchResponse
import rest.com.rest.util.ApiEndpoints

/**
 * @desc Command for get suburb details
 */
class SuburbSearchCommand(suburb: String?,
                          postcode: String?,
                          actionId: Int,
                           callback: Command.CommandCallback?
) :
    AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/address/search"

        addQueryParameter("suburb", suburb)
        addQueryParameter("postcode", postcode)
        // The max parameter is always 10; callers cannot pass another value. Suburb and postcode,
        // by contrast, are forwarded as given, including null.
        addQueryParameter("max", "10")
        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        mapper = ViewModelMapper(SuburbSearchResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
