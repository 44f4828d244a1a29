/*
 * Builds an authenticated POST that sends a JSON-serialized OngoingContributionRequest to the
 * member's directdebit/ongoing path, with an OnGoingResponse mapper class and a zero time-to-live.
 */
package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.OnGoingResponse
import rest.com.rest.directdebit.model.OngoingContributionRequest
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class OnGoingContributionCommand : AuthenticatedCommand {
    private var bodyString = ""
    override fun getBodyString(): String {
        return bodyString
    }

    constructor(
        request: OngoingContributionRequest,
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 1 = POST
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        // Plan code and member id are read at construction. For P1 and 42 the path is
        // /rma/1.0.0/member/plans/P1/members/42/directdebit/ongoing.
        setUrl("/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() +"/directdebit/ongoing")
        val jsonMapper = JsonMapper.getInstance()
        bodyString = jsonMapper.mapToJson(request)
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(OnGoingResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
