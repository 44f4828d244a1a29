/*
 * Builds the request that submits a one-time password. A SubmitOTPRequest becomes the JSON body,
 * and the reply maps to OTPResponse. It targets the same apisBaseUrl and otpPath as
 * RequestOTPCommand.
 */
package rest.com.rest.network.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.model.authenticate.OTPResponse
import rest.com.rest.network.model.authenticate.SubmitOTPRequest
import rest.com.rest.util.ApiEndpoints

/**
 * Submit OTP
 */
class SubmitOTPCommand(
    request: SubmitOTPRequest,
    actionId: Int,
    callback: Command.CommandCallback?
) :
    AuthenticatedCommand(actionId) {

    private val bodyString: String
    init {
        // Apart from the body and response types, this value is the only request setting that
        // differs from RequestOTPCommand.
        methodType = 2
        baseUrl = ApiEndpoints.apisBaseUrl
        url = ApiEndpoints.otpPath
        commandCallback = callback

        addCustomHeader("Content-Type", "application/json")

        bodyString = JsonMapper.getInstance().mapToJson(request)
        mapper = ViewModelMapper(OTPResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    override fun getBodyString(): String {
        return bodyString
    }
}
