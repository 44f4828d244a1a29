/*
 * Builds an authenticated request that sends an UpdateMemberRequest for the current plan and
 * member. The request is turned into JSON once in init and returned unchanged by getBodyString.
 * The reply is mapped into MemberUpdateResponse. The given callback is set directly, with no added
 * step, and may be null.
 */
package rest.com.rest.network.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.member.MemberUpdateResponse
import rest.com.rest.network.model.member.UpdateMemberRequest
import rest.com.rest.util.ApiEndpoints

class UpdateMemberCommand(request: UpdateMemberRequest, id: Int, commandCallback: Command.CommandCallback?) : AuthenticatedCommand(id) {

    private val bodyString: String

    init {
        methodType = 2
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rma/1.0.0/private/mobile/v1.0.0/member/plans/" +
                getPlanCode() +
                "/members/" + getMemberId()
        setCommandCallback(commandCallback)
        addCustomHeader("Content-Type", "application/json")

        // Serialized here, so changes made to request after construction are not sent.
        val body = JsonMapper.getInstance().mapToJson(request)
        bodyString = body

        mapper = ViewModelMapper(MemberUpdateResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String {
        return bodyString
    }
}
