/*
 * Builds a command that fetches one competition by id and maps the reply to CompetitionResponse,
 * with a zero fixed time-to-live, for the given callback.
 */
package rest.com.rest.api.requests

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.benefits.models.CompetitionResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Get a competition by id
 */
class GetCompetitionRequest(
    cmdId: Int,
    competitionId: Int,
    callback: Command.CommandCallback?
) : Command(cmdId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.buildKonductorUrl(true)
        // Competition id 7 gives the path /competitions/7.
        url = String.format("/competitions/%s", competitionId)
        commandCallback = callback
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(CompetitionResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
