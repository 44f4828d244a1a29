/*
 * Sends an MFA token request to the authentication service. The request is converted to JSON once
 * in the constructor and returned by getBodyString, and the refresh-token bearer headers come from
 * SecondaryBearerCommand. MfaTokenMapper turns a successful reply into a
 * SuperMatchMFATokenResponse for the callback.
 */
package rest.com.rest.supermatch.command

import app.framework.mobile.core.cache.FixedTimeToLive
import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.supermatch.network.mapper.SuperMatchResponseMapper
import rest.com.rest.supermatch.network.model.SuperMatchMFATokenRequest
import rest.com.rest.supermatch.network.model.SuperMatchMFATokenResponse
import rest.com.rest.util.ApiEndpoints

class MfaTokenCommand(actionID: Int, request: SuperMatchMFATokenRequest, commandCallback: Command.CommandCallback): SecondaryBearerCommand(actionID){

    /**
     * JSON text of the request, built once in init and never reassigned in this class.
     */
    private var body: String

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/authentication/v1/mfa"
        mapper = MfaTokenMapper()
        timeToLiveStrategy = FixedTimeToLive(0L)
        body = JsonMapper.getInstance().mapToJson(request)
        this.commandCallback = commandCallback
    }

    override fun getBodyString(): String {
        return body
    }

    class MfaTokenMapper : SuperMatchResponseMapper<SuperMatchMFATokenResponse>(){
        override fun parseSuccessResponse(response: String): SuperMatchMFATokenResponse {
            return mMapper.fromJson(response, SuperMatchMFATokenResponse::class.java)
        }
    }

}
