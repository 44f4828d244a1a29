/*
 * Builds an authenticated request for a member's account balances on given effective dates, with
 * interest, and maps the reply into a HistoricalBalanceResponse.
 */
package rest.com.rest.balance.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.balance.model.HistoricalBalanceResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class HistoricalBalanceCommand(planCode: Int, effectiveDates: String, commandCallback: Command.CommandCallback?) : AuthenticatedCommand(planCode) {
    init {
        this.methodType = 0
        this.baseUrl = ApiEndpoints.apiBaseUrl
        this.url = "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/accountBalances/effectives"
        // The dates string is passed through unchanged, and its format is not checked here.
        this.addQueryParameter("effectiveDates", effectiveDates)
        // Interest is always requested, and AccumulationAccountBalance has fields for balances
        // with and without it.
        this.addQueryParameter("includeInterest", "true")
        this.setCommandCallback(commandCallback)
        this.addCustomHeader("Accept", "application/json")
        this.mapper = ViewModelMapper(HistoricalBalanceResponse::class.java)
        this.setTimeToLiveStrategy(FixedTimeToLive(0L))
    }
}
