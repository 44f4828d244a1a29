/*
 * Builds an authenticated GET for the member's direct debit resource, with no request body, a
 * DirectDebitResponse mapper class and a zero time-to-live.
 */
package rest.com.rest.directdebit.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.directdebit.model.DirectDebitResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class DirectDebitCommand : AuthenticatedCommand {
    constructor(
        requestId: Int,
        commandCallback: Command.CommandCallback
    ) : super(requestId) {
        // 0 = GET
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // For plan P1 and member 42 this yields /rma/1.0.0/member/plans/P1/members/42/directdebit.
        setUrl("/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() + "/directdebit")
        setCommandCallback(commandCallback)
        mapper = ViewModelMapper(DirectDebitResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
