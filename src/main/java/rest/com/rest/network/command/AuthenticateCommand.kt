/*
 * Builds a pin-authentication request whose JSON body comes from an AuthenticateRequest and whose
 * reply maps to AuthenticateResponse. Unlike most commands here, it extends Command directly
 * rather than AuthenticatedCommand, so it has no getAuthenticationToken override or member-id
 * helpers.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.model.authenticate.AuthenticateRequest
import rest.com.rest.network.model.authenticate.AuthenticateResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Authenticate command
 */
class AuthenticateCommand(
    request: AuthenticateRequest,
    actionId: Int,
    callback: Command.CommandCallback?
) :
    Command(actionId) {

    private val bodyString: String
    init {
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/private/aloha/v1.0.0/userdevice/pin/authenticate"
        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        // The body is serialized once here and getBodyString returns it unchanged, so later edits
        // to request are not sent.
        bodyString = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(AuthenticateResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String {
        return bodyString
    }
}
