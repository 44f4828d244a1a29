/*
 * Builds an authenticated POST that sends a JSON-serialized OneOffContributionRequest to the
 * member's directdebit/onetime path. The constructor fixes the method, URL, body, callback,
 * OneOffResponse mapper class and a zero time-to-live, and getBodyString returns that body.
 */
package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.OneOffContributionRequest
import rest.com.rest.directdebit.model.OneOffResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class OneOffContributionCommand : AuthenticatedCommand {
    /**
     * Starts empty and is set once by the constructor to the mapped JSON, which getBodyString
     * returns unchanged on every call.
     */
    private var bodyString = ""
    override fun getBodyString(): String {
        return bodyString
    }

    constructor(
        request: OneOffContributionRequest,
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 1 = POST
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        setUrl("/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() +"/directdebit/onetime")
        val jsonMapper = JsonMapper.getInstance()
        bodyString = jsonMapper.mapToJson(request)
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(OneOffResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
