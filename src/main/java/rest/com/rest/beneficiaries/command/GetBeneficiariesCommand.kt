/*
 * Builds an authenticated request for the member's beneficiaries. The constructor sets the base
 * URL, a path made from the plan code and member id, a forcerefresh query flag, a JSON Accept
 * header, a mapper to BeneficiaryResponse and a cache lifetime. It also keeps the caller's
 * callback for the result.
 */
package rest.com.rest.beneficiaries.command

import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import app.framework.mobile.core.cache.FixedTimeToLive
import rest.com.rest.beneficiaries.models.BeneficiaryResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class GetBeneficiariesCommand(
    forceRefresh: Boolean,
    customRequestId: Int,
    commandCallback: Command.CommandCallback?
) : AuthenticatedCommand(customRequestId) {

    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        url =
            "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/beneficiaries"
        // forceRefresh is sent as the text true or false.
        addQueryParameter("forcerefresh", forceRefresh.toString())
        this.commandCallback = commandCallback
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(BeneficiaryResponse::class.java)
        timeToLiveStrategy =
            FixedTimeToLive(0L)
    }

}
