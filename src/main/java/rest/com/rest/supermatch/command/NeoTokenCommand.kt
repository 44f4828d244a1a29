/*
 * Requests a token from the authentication service and maps the reply to
 * SuperMatchNeoTokenResponse. Unlike the other commands here, it extends AuthenticatedCommand
 * directly rather than a bearer subclass, so only the Content-Type header is added in this class.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.supermatch.network.model.SuperMatchNeoTokenResponse
import rest.com.rest.util.ApiEndpoints

class NeoTokenCommand(actionID: Int, commandCallback: Command.CommandCallback): AuthenticatedCommand(actionID){
    init {
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/authentication/v1/token"
        timeToLiveStrategy = FixedTimeToLive(0L)
        mapper = ViewModelMapper(SuperMatchNeoTokenResponse::class.java)
        this.commandCallback = commandCallback
        addCustomHeader("Content-Type", "application/json")
    }
}
