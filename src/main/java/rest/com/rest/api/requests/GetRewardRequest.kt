/*
 * Builds a command that fetches one reward by id and maps the reply to RewardResponse for the
 * given callback.
 */
package rest.com.rest.api.requests

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.benefits.models.RewardResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Get a reward by id
 */
class GetRewardRequest(
    cmdId: Int,
    rewardId: Int,
    callback: Command.CommandCallback?
) : Command(cmdId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.buildKonductorUrl(true)
        // Reward id 3 gives /rewards/3; the zero time-to-live below differs from the 30000 used
        // for the rewards list.
        url = String.format("/rewards/%s", rewardId)
        commandCallback = callback
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(RewardResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
