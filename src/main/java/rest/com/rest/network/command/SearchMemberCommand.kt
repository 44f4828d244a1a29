/*
 * Builds a member search request. A MemberSearchRequest is serialized to JSON once in init and
 * sent as the body, and the reply maps to MemberResponse. Because the body is fixed at
 * construction, changes to the request object afterwards are not sent.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.member.MemberResponse
import rest.com.rest.network.model.member.MemberSearchRequest
import rest.com.rest.util.ApiEndpoints

/**
 * Search member command
 */
class SearchMemberCommand(
    request: MemberSearchRequest,
    actionId: Int,
    callback: Command.CommandCallback?
) :
    AuthenticatedCommand(actionId) {

    private val bodyString: String
    init {
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rauth/1.0.0/private/aloha/v1.0.0/members"
        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        // If mapToJson throws, the exception surfaces from this constructor rather than at
        // dispatch.
        bodyString = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(MemberResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String {
        return bodyString
    }
}
