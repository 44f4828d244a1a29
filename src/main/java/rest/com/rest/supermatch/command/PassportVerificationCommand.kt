/*
 * Submits passport details for the member's KYC verification. The request is serialized to JSON
 * once at construction and returned by getBodyString, and the URL embeds the member id read at
 * that time. PassportMapper parses a successful reply into the same DocumentVerificationResponse
 * used by the licence and Medicare commands.
 */
package rest.com.rest.supermatch.command

import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.supermatch.network.mapper.SuperMatchResponseMapper
import rest.com.rest.supermatch.network.model.DocumentVerificationResponse
import rest.com.rest.supermatch.network.model.PassportVerificationRequest
import rest.com.rest.util.ApiEndpoints

/**
 * Command to verify Passport
 */
class PassportVerificationCommand(actionID: Int, request: PassportVerificationRequest, commandCallback: Command.CommandCallback) : SecondaryBearerCommand(actionID) {

    /**
     * Holds the request's JSON, so changes made to the request after construction are not sent.
     */
    private val body: String

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/mkyc/v1/members/${getMemberId()}/document-passport"

        //Set the Mapper instance
        mapper = PassportMapper()

        body = JsonMapper.getInstance().mapToJson(request)

        //Set the requester callback
        this.commandCallback = commandCallback
    }

    override fun getBodyString(): String {
        return body
    }

    class PassportMapper : SuperMatchResponseMapper<DocumentVerificationResponse>() {
        override fun parseSuccessResponse(response: String): DocumentVerificationResponse {
            return mMapper.fromJson(response, DocumentVerificationResponse::class.java)
        }
    }

}
