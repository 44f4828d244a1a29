/*
 * Builds a command that joins one competition, taking the id from the Competition passed in and
 * mapping the reply to CompetitionJoinResponse; like the reward claim it sets methodType to 1,
 * where the fetch requests set 0.
 */
package rest.com.rest.api.requests

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.benefits.models.Competition
import rest.com.rest.benefits.models.CompetitionJoinResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Join a particular competition
 */
class JoinCompetitionRequest(
    cmdId: Int,
    competition: Competition,
    callback: Command.CommandCallback?
) : Command(cmdId) {
    init {
        methodType = 1
        baseUrl = ApiEndpoints.buildKonductorUrl(true)
        // Competition id 7 gives the path /competitions/7/join.
        url = String.format("/competitions/%s/join", competition.id)
        commandCallback = callback
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(CompetitionJoinResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
