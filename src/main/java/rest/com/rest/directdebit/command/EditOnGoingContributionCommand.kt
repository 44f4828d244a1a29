/*
 * Builds an authenticated PUT that sends a JSON-serialized EditOngoingContributionRequest to the
 * member's directdebit/modify path. It maps replies with the same OnGoingResponse class that
 * OnGoingContributionCommand uses, and getBodyString returns the stored JSON.
 */
package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.EditOngoingContributionRequest
import rest.com.rest.directdebit.model.OnGoingResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class EditOnGoingContributionCommand : AuthenticatedCommand {
    private var bodyString = ""
    override fun getBodyString(): String {
        return bodyString
    }

    constructor(
        request: EditOngoingContributionRequest,
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 2 = PUT
        methodType = 2
        baseUrl = ApiEndpoints.apiBaseUrl
        setUrl("/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() +"/directdebit/modify")
        val jsonMapper = JsonMapper.getInstance()
        // The request is turned into a string here, so changes made to the request object after
        // construction are not sent.
        bodyString = jsonMapper.mapToJson(request)
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(OnGoingResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
