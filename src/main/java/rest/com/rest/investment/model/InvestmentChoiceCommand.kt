/*
 * Sets up an authenticated request for a member's investment choice. The request targets the
 * member-level investmentChoice path and maps replies to InvestmentChoiceResponse, with a JSON
 * content header and a fixed time to live of zero.
 */
package rest.com.rest.investment.model

import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class InvestmentChoiceCommand(actionId: Int) :
    AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // The plan code and member id are read during construction, so the URL does not follow
        // later changes to them.
        url =
            "/rma/1.0.0/member/plans/" + getPlanCode() + "/members/" + getMemberId() + "/investmentChoice"
        mapper = ViewModelMapper(InvestmentChoiceResponse::class.java)
        addCustomHeader("Content-Type", "application/json")
        setTimeToLiveStrategy(FixedTimeToLive(0))
    }
}
