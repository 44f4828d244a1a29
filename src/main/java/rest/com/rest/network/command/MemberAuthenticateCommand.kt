/*
 * Builds a member authentication request. A MemberAuthenticateRequest is serialized to JSON once
 * in init and sent as the body, and the reply maps to MemberAuthenticateResponse. It extends
 * AuthenticatedCommand, unlike AuthenticateCommand, which targets a separate pin endpoint.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.member.MemberAuthenticateRequest
import rest.com.rest.network.model.member.MemberAuthenticateResponse
import rest.com.rest.util.ApiEndpoints
import app.dispatch.Command

/**
 * Member Authenticate command
 */
class MemberAuthenticateCommand(
    request: MemberAuthenticateRequest,
    actionId: Int,
    callback: Command.CommandCallback?
) :
    AuthenticatedCommand(actionId) {

    private val bodyString: String
    init {
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/members/authenticate"
        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        bodyString = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(MemberAuthenticateResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    /**
     * Returns the string fixed at construction, so changes to the request object afterwards do not
     * affect what is sent.
     */
    override fun getBodyString(): String {
        return bodyString
    }
}
