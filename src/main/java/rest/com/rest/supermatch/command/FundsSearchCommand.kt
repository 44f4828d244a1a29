/*
 * Fetches the current member's funds using the session-key bearer headers from
 * PrimaryBearerCommand. Its nested mapper converts a successful JSON reply into a
 * SearchFundsResponse for the callback.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import rest.com.rest.supermatch.network.mapper.SuperMatchResponseMapper
import rest.com.rest.supermatch.network.model.SearchFundsResponse
import rest.com.rest.util.ApiEndpoints

class FundsSearchCommand(actionID: Int, callback: Command.CommandCallback): PrimaryBearerCommand(actionID){

    init {
        methodType = 0
        baseUrl = ApiEndpoints.apisBaseUrl
        // The member id is read when the command is constructed, so build a new command after the
        // member changes.
        url = "/supermatch/v1/members/${getMemberId()}/funds"
        mapper = FundsSearchMapper()
        timeToLiveStrategy = FixedTimeToLive(0L)
        this.commandCallback = callback
    }

    class FundsSearchMapper: SuperMatchResponseMapper<SearchFundsResponse>(){
        override fun parseSuccessResponse(response: String): SearchFundsResponse {
            return mMapper.fromJson(response, SearchFundsResponse::class.java)
        }
    }
}
