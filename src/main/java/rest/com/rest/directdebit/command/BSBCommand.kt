package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.BSBResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class BSBCommand : AuthenticatedCommand {
    constructor(
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 0 = GET
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // This is a plan-level lookup under rauth rather than rma. Only getPlanCode() goes into the
        // path, so no member id is needed.
        setUrl("/rauth/1.0.0/plan/plans/" + getPlanCode() + "/bsbs")
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(BSBResponse::class.java)
        // A zero time to live leaves no window in which a stored response counts as fresh.
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
