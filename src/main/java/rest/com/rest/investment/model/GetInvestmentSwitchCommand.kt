/*
 * Sets up an authenticated request for a member's investment switches. Its init block builds the
 * endpoint from plan code and member id, maps replies to GetInvestmentSwitchResponse and sets a
 * fixed time to live of zero.
 */
package rest.com.rest.investment.model

import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class GetInvestmentSwitchCommand(actionId: Int) :
    AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // The path is built once, at construction, so later plan or member changes need a new
        // command.
        url =
            "/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() + "/investmentswitches"
        mapper = ViewModelMapper(GetInvestmentSwitchResponse::class.java)
        addCustomHeader("Content-Type", "application/json")
        setTimeToLiveStrategy(FixedTimeToLive(0))
    }
}
