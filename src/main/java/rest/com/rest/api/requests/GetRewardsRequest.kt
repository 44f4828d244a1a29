/*
 * Builds a command that fetches the whole rewards list, with no id in its path, and maps the reply
 * to RewardsResponse.
 */
package rest.com.rest.api.requests

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.benefits.models.RewardsResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Get rewards
 */
class GetRewardsRequest(
    cmdId: Int,
    callback: Command.CommandCallback?
) : Command(cmdId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.buildKonductorUrl(true)
        url = "/rewards"
        commandCallback = callback
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(RewardsResponse::class.java)
        // Unlike the single-item requests, which pass 0L, this list gets a fixed time-to-live of
        // 30000.
        timeToLiveStrategy = FixedTimeToLive(30000)
    }
}
