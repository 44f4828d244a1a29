/*
 * Fetches the current member's KYC status with no body. It uses the refresh-token bearer headers
 * from SecondaryBearerCommand plus an API key header, and maps the JSON reply into a
 * KycStatusResponse for the callback.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.supermatch.network.model.KycStatusResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Command to fetch Kyc Status from service
 */
class KycStatusCommand(actionID: Int, commandCallback: Command.CommandCallback) : SecondaryBearerCommand(actionID) {

    init {
        methodType = 0
        baseUrl = ApiEndpoints.apisBaseUrl
        // The member id is read at construction time, not when the request is sent.
        url = "/mkyc/v1/members/${getMemberId()}/status"
        mapper = ViewModelMapper(KycStatusResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0L)
        //Set the requester callback
        this.commandCallback = commandCallback
        addCustomHeader("X-Api-Key", "YOUR_KYC_API_KEY")
    }
}
