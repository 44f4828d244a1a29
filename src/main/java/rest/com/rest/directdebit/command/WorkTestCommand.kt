/*
 * Builds an authenticated PUT that sends a JSON-serialized WorkTestRequest to the member's path
 * and reads the reply with the GetMemberResponse class from the login models, applying a zero
 * time-to-live.
 */
package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.WorkTestRequest
import rest.com.rest.login.models.GetMemberResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

/**
 * PUTs the work test answers to the member resource itself, with no sub-path after getMemberId().
 */
class WorkTestCommand : AuthenticatedCommand {
    private var bodyString = ""
    override fun getBodyString(): String {
        return bodyString
    }

    constructor(
        request: WorkTestRequest,
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 2 = PUT
        methodType = 2
        baseUrl = ApiEndpoints.apiBaseUrl
        // For plan P1 and member 42 the target is /rma/1.0.0/member/plans/P1/members/42. Both
        // values are read once, during construction.
        setUrl("/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId())
        val jsonMapper = JsonMapper.getInstance()
        bodyString = jsonMapper.mapToJson(request)
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(GetMemberResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
