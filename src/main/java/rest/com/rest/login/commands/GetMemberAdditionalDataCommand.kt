/*
 * Builds an authenticated request for the current member's additional data. The plan code and
 * member id come from the base command and go into the path, and the reply is mapped into
 * MemberDetailsAdditionalDataResponse.
 */
package rest.com.rest.login.commands

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.login.models.MemberDetailsAdditionalDataResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class GetMemberAdditionalDataCommand(actionId: Int, callback: Command.CommandCallback?) : AuthenticatedCommand(actionId) {

    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // The plan code and member id are read once, at construction.
        url = "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/additionalData"
        addQueryParameter("forcerefresh", "true")
        commandCallback = callback
        mapper = ViewModelMapper(MemberDetailsAdditionalDataResponse::class.java)
        // Don't use the cache, just hit the server
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
