/*
 * Builds an authenticated PUT that carries a JSON-serialized DeleteRequest to the member's
 * directdebit/cancel path, with DeleteResponse as the mapper's class and a zero time-to-live.
 * getBodyString returns the JSON stored by the constructor.
 */
package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.DeleteRequest
import rest.com.rest.directdebit.model.DeleteResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class DeleteOnGoingContributionCommand : AuthenticatedCommand {
    private var bodyString = ""
    override fun getBodyString(): String {
        return bodyString
    }

    constructor(
        request: DeleteRequest,
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 2 = PUT
        methodType = 2
        baseUrl = ApiEndpoints.apiBaseUrl
        // Cancellation uses PUT to a cancel sub-path rather than a delete verb. Plan code and
        // member id are read once here, so the URL keeps the values they held at construction.
        setUrl("/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() +"/directdebit/cancel")
        val jsonMapper = JsonMapper.getInstance()
        bodyString = jsonMapper.mapToJson(request)
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(DeleteResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
