/*
 * Sets up a command that fetches a member's supermatch eligibility and maps the reply to
 * TfnStatusSuccessResponse for the given callback; every setting is applied in the constructor.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.supermatch.network.model.TfnStatusSuccessResponse
import rest.com.rest.util.ApiEndpoints

class EligibilityCommand(
    memberId: Int,
    callback: Command.CommandCallback
) : SecondaryBearerCommand(memberId) {
    init {
        methodType = 0
        baseUrl = ApiEndpoints.apisBaseUrl
        // The superclass constructor has already received memberId before this block runs, so
        // getMemberId() is usable in the path.
        url = "/supermatch/v1/members/${getMemberId()}/eligibility"
        mapper = ViewModelMapper(TfnStatusSuccessResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
        this.commandCallback = callback
        addCustomHeader("X-Api-Key", "YOUR_API_KEY")
    }
}
