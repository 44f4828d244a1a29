/*
 * Builds, entirely in its constructor, an authenticated request for a plan member's investment
 * balance, with a JSON Accept header, the given callback and a mapper that turns the reply into a
 * BalanceResponse.
 */
package rest.com.rest.balance.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.balance.model.BalanceResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class BalanceCommand(planCode: Int, commandCallback: Command.CommandCallback?) : AuthenticatedCommand(planCode) {
    init {
        this.methodType = 0
        this.baseUrl = ApiEndpoints.apiBaseUrl
        // Plan code and member id are read from the superclass, which has already been constructed
        // with planCode.
        this.url = "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/investmentbalance"
        this.setCommandCallback(commandCallback)
        this.addCustomHeader("Accept", "application/json")
        this.mapper = ViewModelMapper(BalanceResponse::class.java)
        this.setTimeToLiveStrategy(FixedTimeToLive(0L))
    }
}
