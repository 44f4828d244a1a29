/*
 * Builds a request that asks for a one-time password. An OTPRequest is serialized to JSON as the
 * body, and the reply maps to RequestOTPResponse. It uses apisBaseUrl and otpPath from
 * ApiEndpoints rather than apiBaseUrl.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.authenticate.OTPRequest
import rest.com.rest.network.model.authenticate.RequestOTPResponse
import rest.com.rest.util.ApiEndpoints

/**
 * Request OTP
 */
class RequestOTPCommand(
    request: OTPRequest,
    actionId: Int,
    callback: Command.CommandCallback?
) :
    AuthenticatedCommand(actionId) {

    private val bodyString: String
    init {
        // SubmitOTPCommand uses the same URL with methodType 2, so this value is one of the
        // settings that tells the two requests apart.
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = ApiEndpoints.otpPath
        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        bodyString = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(RequestOTPResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String {
        return bodyString
    }
}
