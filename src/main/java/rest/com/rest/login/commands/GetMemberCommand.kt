/*
 * Builds an authenticated request for the current member's record at the plan and member path. It
 * sends forcerefresh=true and maps the reply into GetMemberResponse for the given callback.
 */
package rest.com.rest.login.commands

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.login.models.GetMemberResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class GetMemberCommand(actionId: Int, callback: Command.CommandCallback?) : AuthenticatedCommand(actionId) {

    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // The plan code and member id are read once, at construction.
        url = "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}"
        addQueryParameter("forcerefresh", "true")
        commandCallback = callback
        mapper = ViewModelMapper(GetMemberResponse::class.java)
        // Don't use the cache, just hit the server
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
