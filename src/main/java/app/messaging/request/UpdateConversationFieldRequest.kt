/*
 * Sends a "ParticipantsChange" field update for one conversation. getRequest serializes the
 * conversation id, field name and participants with the request id. The anonymous response handler
 * calls onError for codes above 201 and onSuccess with the response body otherwise. The callback
 * must be set before the response arrives; if it is not, the outcome is only logged.
 */
package app.messaging.request

import com.evdedex.infra.logging.LPLogger
import app.requests.NamedRequest
import app.requests.UpdateConversationField
import app.requests.UpdateConversationFieldResponse
import com.evdedex.infra.Callback2
import com.evdedex.infra.SocketResponseHandler
import org.json.JSONObject

class UpdateConversationFieldRequest(
    name: String,
    private val conversationId: String,
    private val participants: ArrayList<*>
) : NamedRequest<UpdateConversationFieldResponse, UpdateConversationFieldRequest>(name) {

    private val requestName = "UpdateConversationFieldRequest"

    /**
     * This stays null until setCallback runs; the handler's safe calls then skip notification
     * without failing.
     */
    private var callback: Callback2<String, Throwable>? = null

    override fun getRequest(): String {
        return UpdateConversationField(conversationId, "ParticipantsChange", participants).toJsonString(
            getRequestId()
        )
    }

    override fun getRequestName(): String = requestName

    override fun getResponseHandler() = object :
        SocketResponseHandler<UpdateConversationFieldResponse, UpdateConversationFieldRequest>() {

        override fun handle(responseModel: UpdateConversationFieldResponse?): Boolean {
            // Both the model and its code are asserted non-null, so a null response or code throws
            // here. 201 is treated as success, and 202 and above as failure.
            if (responseModel!!.code!! > 201) {
                LPLogger.INSTANCE.warning(requestName, "Received bad response ( ${responseModel.code} ).")
                callback?.onError(Exception("Failed to update conversation field, response: $responseModel"))
            } else {
                LPLogger.INSTANCE.debug(
                    requestName,
                    "Successfully updated conversation fields: $responseModel"
                )
                callback?.onSuccess(responseModel.getBody())
            }
            return true
        }

        override fun parse(json: JSONObject?): UpdateConversationFieldResponse {
            return UpdateConversationFieldResponse(json)
        }

        // A null message type is returned here, unlike the other handlers, which return fixed
        // strings.
        override fun getMessageType(): String? = null
    }

    fun setCallback(callback: Callback2<String, Throwable>) {
        this.callback = callback
    }
}
