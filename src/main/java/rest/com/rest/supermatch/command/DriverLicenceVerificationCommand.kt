/*
 * Submits driver licence details for verification of the current member. The request object is
 * serialized to JSON once in the constructor and returned unchanged by getBodyString. The path
 * embeds the member id, and the nested mapper turns a successful reply into a
 * DocumentVerificationResponse for the callback.
 */
package rest.com.rest.supermatch.command

import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import rest.com.rest.supermatch.network.mapper.SuperMatchResponseMapper
import rest.com.rest.supermatch.network.model.DocumentVerificationResponse
import rest.com.rest.supermatch.network.model.DriverLicenceVerificationRequest
import rest.com.rest.util.ApiEndpoints

/**
 * Command to Verify Drivers Licence
 */
class DriverLicenceVerificationCommand(
    actionID: Int,
    request: DriverLicenceVerificationRequest,
    commandCallback: Command.CommandCallback
) : SecondaryBearerCommand(actionID) {

    /**
     * JSON text of the request, fixed at construction, so changes made to the request object
     * afterwards are not sent.
     */
    private val body: String

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/mkyc/v1/members/${getMemberId()}/document-driver-license"

        //Set the Mapper instance
        mapper = DriverLicenceMapper()

        body = JsonMapper.getInstance().mapToJson(request)

        //Set the requester callback
        this.commandCallback = commandCallback
    }

    override fun getBodyString(): String {
        return body
    }

    /**
     * Maps a successful response to a DocumentVerificationResponse
     */
    class DriverLicenceMapper : SuperMatchResponseMapper<DocumentVerificationResponse>() {
        override fun parseSuccessResponse(response: String): DocumentVerificationResponse {
            return mMapper.fromJson(response, DocumentVerificationResponse::class.java)
        }
    }
}
