package app.requests

import messaging.conversation.BaseResponse
import org.json.JSONObject

/**
 * ms.SubscribeMessagingEvents: asks for the events of a dialog from a sequence on. The body is
 * {"brandId","dialogId","fromSeq"}; a null sequence leaves "fromSeq" out (all events).
 */
class SubscribeMessagingEvents(
    private val brandId: String,
    private val dialogId: String,
    private val sequenceNumber: Int?
) : AbstractRequest() {

    fun toJsonString(requestId: Long): String = toRequestString(requestId)

    override fun populateBody(data: JSONObject) {
        requestBody.put("brandId", brandId)
        requestBody.put("dialogId", dialogId)
        sequenceNumber?.let { requestBody.put("fromSeq", it) }
        data.put("body", requestBody)
    }

    override fun getType(): String = "ms.SubscribeMessagingEvents"

    /**
     * The reply: its code and the whole frame.
     */
    class Response(val json: JSONObject) : BaseResponse<JSONObject>(json)
}
