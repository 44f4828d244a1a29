/*
 * Builds an event post for the logged-in member. The URL carries the plan code and member id read
 * from the current session. The body is the EventRequest serialized to JSON after its member id
 * has been overwritten. The reply maps to EventResponse.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.MemberSessionManager
import rest.com.rest.network.model.event.EventRequest
import rest.com.rest.network.model.event.EventResponse
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.ApiEndpoints

/**
 * @desc Send event command
 */
class EventCommand(actionId: Int,
                   request: EventRequest,
                        callback: Command.CommandCallback?) : Command(actionId) {

    private val bodyString: String

    init {
        methodType = 1

        baseUrl = ApiEndpoints.apiBaseUrl
        // Reading the session member once means the URL and the body use the same id. If the
        // session holds no member, reading planCode fails here.
        val memberSession: Member = MemberSessionManager.getInstance().member
        val planCode = memberSession.planCode
        val memberId = memberSession.memberId
        url =  "/rma/1.0.0/member/plans/$planCode/members/$memberId/event"
        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        // Override account member id with current member id
        request.memberId = memberId
        // Serialization must follow the memberId assignment, or the caller's original id would be
        // sent.
        bodyString = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(EventResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String {
        return bodyString
    }
}
