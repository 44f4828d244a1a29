/*
 * Builds an authenticated request for the current member's document list and maps the JSON reply
 * into a StatementResponse for the given callback.
 */
package rest.com.rest.statement.commands

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command.CommandCallback
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.statement.models.StatementResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Use this command to get statements to be downloaded
 */
class DocumentListCommand(commandId: Int, callback: CommandCallback?) : AuthenticatedCommand(commandId) {

    init {
        methodType = 0
        baseUrl = ApiEndpoints.apiBaseUrl
        // Plan code and member id are read once, here at construction, so the command must be
        // created after they are available.
        url = "/rma/1.0.0/member/plans/${getPlanCode()}/members/${getMemberId()}/documents"
        commandCallback = callback
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(StatementResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }
}
