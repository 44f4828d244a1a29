/*
 * Asks the authentication service to send the current member a one-time password. The body is the
 * JSON of a default-constructed SuperMatchOTPRequest, built once in the constructor. The
 * refresh-token bearer headers come from SecondaryBearerCommand, and OtpMapper parses a successful
 * reply into a SuperMatchOTPResponse for the callback.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.supermatch.network.mapper.SuperMatchResponseMapper
import rest.com.rest.supermatch.network.model.SuperMatchOTPRequest
import rest.com.rest.supermatch.network.model.SuperMatchOTPResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Requests a one-time password for the member
 */
class OtpCommand(actionID: Int, commandCallback: Command.CommandCallback): SecondaryBearerCommand(actionID) {

    private val body: String

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/authentication/v1/members/${getMemberId()}/otp"
        timeToLiveStrategy = FixedTimeToLive(0L)
        mapper = OtpMapper()
        // The body depends on no constructor argument; only the defaults of SuperMatchOTPRequest
        // decide it.
        body = JsonMapper.getInstance().mapToJson(SuperMatchOTPRequest())
        this.commandCallback = commandCallback
    }

    override fun getBodyString(): String {
        return body
    }

    class OtpMapper : SuperMatchResponseMapper<SuperMatchOTPResponse>() {
        override fun parseSuccessResponse(response: String): SuperMatchOTPResponse {
            return mMapper.fromJson(response, SuperMatchOTPResponse::class.java)
        }
    }
}
