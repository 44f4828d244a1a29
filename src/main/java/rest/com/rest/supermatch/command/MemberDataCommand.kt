/*
 * Retrieves the current member's record with no body. It is authenticated by
 * SecondaryBearerCommand's refresh-token headers plus an API key header, and maps the JSON reply
 * into MemberData for the callback.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.supermatch.network.model.MemberData
import rest.com.rest.util.ApiEndpoints

/**
 * Command to fetch Member data from service
 */
class MemberDataCommand(actionID: Int,
                        commandCallback: Command.CommandCallback
) : SecondaryBearerCommand(actionID) {

    init {
        methodType = 0
        baseUrl = ApiEndpoints.apisBaseUrl
        // The member id is taken when the command is built, not when it is sent.
        url = "/member/v1/members/${getMemberId()}"
        mapper = ViewModelMapper(MemberData::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
        //Set the requester callback
        this.commandCallback = commandCallback
        addCustomHeader("X-Api-Key", "YOUR_MEMBER_API_KEY")
    }
}
