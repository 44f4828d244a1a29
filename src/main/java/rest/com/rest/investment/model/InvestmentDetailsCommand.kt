/*
 * Sets up an authenticated request for plan investment details. The path uses only the plan code,
 * with no member id, and replies map to InvestmentDetailsResponse with a fixed time to live of
 * zero.
 */
package rest.com.rest.investment.model

import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class InvestmentDetailsCommand(actionId: Int) :
    AuthenticatedCommand(actionId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rma/1.0.0/plan/plans/" + getPlanCode() + "/investmentDetails"
        mapper = ViewModelMapper(InvestmentDetailsResponse::class.java)
        addCustomHeader("Content-Type", "application/json")
        setTimeToLiveStrategy(FixedTimeToLive(0))
    }
}
