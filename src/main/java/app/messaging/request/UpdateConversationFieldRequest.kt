package app.messaging.request

import app.requests.NamedRequest
import app.requests.UpdateConversationField
import app.requests.UpdateConversationFieldResponse
import com.evdedex.infra.e_2
import com.evdedex.infra.f0.d.f_2
import com.evdedex.messaging.model.z3
import org.json.JSONObject

/**
 * The participants are sent as the "ParticipantsChange" field of the given conversation.
 */
class UpdateConversationFieldRequest(
    name: String,
    private val conversationId: String,
    private val participants: ArrayList<z3>
) : NamedRequest<UpdateConversationFieldResponse, UpdateConversationFieldRequest>(name) {

    private val requestName = "UpdateConversationFieldRequest"

    /**
     * Optional; when it is never set, the outcome is only logged. It must be set before the
     * response arrives to be notified.
     */
    private var callback: e_2<String, Throwable>? = null

    override fun buildRequestString(): String {
        return UpdateConversationField(conversationId, "ParticipantsChange", participants).toJsonString(
            requestId
        )
    }

    override fun getRequestType(): String = requestName

    override fun createResponseHandler() = object :
        f_2<UpdateConversationFieldResponse, UpdateConversationFieldRequest>() {

        override fun f(responseModel: UpdateConversationFieldResponse?): Boolean {
            // Codes above 201 go to the callback as a failure; 201 or lower passes the response
            // body to onSuccess.
            if (responseModel!!.code!! > 201) {
                c_2.q(requestName, "Received bad response ( ${responseModel.code} ).")
                callback?.a(Exception("Failed to update conversation field, response: $responseModel"))
            } else {
                c_2.b(
                    requestName,
                    "Successfully updated conversation fields: $responseModel"
                )
                callback?.onSuccess(responseModel.getBody())
            }
            return true
        }

        override fun h(json: JSONObject?): UpdateConversationFieldResponse {
            return UpdateConversationFieldResponse(json)
        }

        override fun a(): String? = null
    }

    fun setCallback(callback: e_2<String, Throwable>) {
        this.callback = callback
    }
}
