package app.requests

import org.json.JSONArray
import org.json.JSONObject

/**
 * cm.UpdateConversationField with a list field (e.g. "ParticipantsChange"): the body is
 * {"conversationId","conversationField":[{"field","values":[...]}]}, each value as its text.
 */
class UpdateConversationField(
    private val conversationId: String,
    private val fieldName: String,
    private val values: List<*>
) : AbstractRequest() {

    fun toJsonString(requestId: Long): String = toRequestString(requestId)

    override fun populateBody(data: JSONObject) {
        val field = JSONObject().put("field", fieldName)
            .put("values", JSONArray(values.map { it.toString() }))
        requestBody.put("conversationId", conversationId)
        requestBody.put("conversationField", JSONArray().put(field))
        data.put("body", requestBody)
    }

    override fun getType(): String = "cm.UpdateConversationField"
}

/**
 * The reply to cm.UpdateConversationField: code and body text.
 */
open class UpdateConversationFieldResponse(json: JSONObject?) : StringResponse(json) {
    override fun toString(): String = "UpdateConversationFieldResponse{code=$code, body=$body}"
}
