/*
 * Sends the member's address for KYC. The request is serialized to JSON once at construction and
 * served by getBodyString. The call carries the refresh-token bearer headers plus an API key
 * header, and the reply maps to GenericResponse.
 */
package rest.com.rest.supermatch.command

import app.dispatch.Command
import app.lib.core.base.intercept.json.JsonMapper
import app.viewmodel.mapping.ViewModelMapper
import rest.com.rest.network.model.GenericResponse
import rest.com.rest.supermatch.network.model.KycAddressRequest
import rest.com.rest.util.ApiEndpoints

/**
 * Command to KYC Address
 */
class KycAddressCommand(actionID: Int, request: KycAddressRequest, commandCallback: Command.CommandCallback) : SecondaryBearerCommand(actionID) {

    private val body: String

    init {
        methodType = 2
        baseUrl = ApiEndpoints.apisBaseUrl
        url = "/member/v1/members/${getMemberId()}/addresses"
        //Set the Mapper instance
        mapper = ViewModelMapper(GenericResponse::class.java)
        // Serialized once, so edits to the request after construction are not sent.
        body = JsonMapper.getInstance().mapToJson(request)
        //Set the requester callback
        this.commandCallback = commandCallback
        addCustomHeader("X-Api-Key", "YOUR_MEMBER_API_KEY")
    }

    override fun getBodyString(): String {
        return body
    }

}
