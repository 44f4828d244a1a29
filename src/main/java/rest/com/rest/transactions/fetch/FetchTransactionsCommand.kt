/*
 * Builds an authenticated request for a member's transactions between two dates. The path is
 * filled from the plan code and member id, the dates become query parameters, JSON is requested,
 * and the reply is mapped into TransactionResponse.
 */
package rest.com.rest.transactions.fetch

import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.transactions.models.TransactionResponse
import rest.com.rest.util.ApiEndpoints

class FetchTransactionsCommand(actionId: Int, fromDate: String, toDate: String) : AuthenticatedCommand(actionId) {
    init {
        // 0 selects a GET request
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // getPlanCode and getMemberId are read inside init, so the superclass must already be able
        // to supply them here.
        url = "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/transactions"
        addQueryParameter("fromDate", fromDate)
        addQueryParameter("toDate", toDate)
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(TransactionResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
