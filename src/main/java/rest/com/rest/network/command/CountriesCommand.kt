/*
 * Builds a request for the address countries list, with no parameters or body, and maps the reply
 * into the shared GenericResponse type. It extends AuthenticatedCommand but calls none of its
 * member helpers.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.GenericResponse
import rest.com.rest.util.ApiEndpoints

/**
 * @desc Countries
 */
class CountriesCommand(actionId: Int, callback: Command.CommandCallback?) :
    AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/address/countries"
        commandCallback = callback
        addCustomHeader("Content-Type", "application/json")
        mapper = ViewModelMapper(GenericResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
