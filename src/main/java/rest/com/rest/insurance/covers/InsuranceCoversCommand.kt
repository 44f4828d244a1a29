/*
 * Builds an authenticated request for one member's insurance covers and maps the response into
 * InsuranceCoversResponse. The plan code and member id are read once, when the command is
 * constructed.
 */
package rest.com.rest.insurance.covers

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.insurance.models.InsuranceCoversResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.util.ApiEndpoints

class InsuranceCoversCommand(commandId: Int, commandCallback: Command.CommandCallback?) :
    AuthenticatedCommand(commandId) {
  init {
    setMethodType(0)
    setBaseUrl(ApiEndpoints.apiBaseUrl)
    // The path is fixed here, so a different plan or member needs a new command.
    setUrl("/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/insurancecovers")
    setCommandCallback(commandCallback)
    setMapper(ViewModelMapper(InsuranceCoversResponse::class.java))
    setTimeToLiveStrategy(FixedTimeToLive(0L))
  }
}
