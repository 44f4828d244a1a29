/*
 * Builds a command that claims one reward, addressing it by the reward's id and mapping the reply
 * to ClaimRewardResponse; the caller's callback receives the result.
 */
package rest.com.rest.api.requests

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.benefits.models.ClaimRewardResponse
import rest.com.rest.benefits.models.Reward
import rest.com.rest.util.ApiEndpoints

/**
 * Claim a reward
 * based on ID
 */
class ClaimRewardRequest(
    cmdId: Int,
    reward: Reward,
    callback: Command.CommandCallback?
) : Command(cmdId) {
    init {
        methodType = 1
        baseUrl = ApiEndpoints.buildKonductorUrl(true)
        // A reward with id 42 gives the path /rewards/42/claim.
        url = String.format("/rewards/%s/claim", reward.id)
        commandCallback = callback
        addCustomHeader("Accept", "application/json")
        mapper = ViewModelMapper(ClaimRewardResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
    }
}
