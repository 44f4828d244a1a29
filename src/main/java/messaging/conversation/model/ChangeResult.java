/*
 * Reads one change entry into public fields with lenient opt lookups, so absent keys give defaults
 * instead of exceptions. Only the nested details object is parsed further, and it is given the id
 * read just above.
 */
package messaging.conversation.model;

import app.errors.ConfigurationError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "result" of one conversation change: the conversation id, its effective TTR and details.
 */
public class ChangeResult {
    public String conversationId;
    public long effectiveTTR;
    public DetailedConversationData conversation;

    public ChangeResult(JSONObject object) throws ConfigurationError, JSONException {
        this.conversationId = object.optString("convId");
        // -1 when the key is absent or its value cannot be read as a number.
        this.effectiveTTR = object.optLong("effectiveTTR", -1);
        JSONObject details = object.optJSONObject("conversationDetails");
        if (details != null) {
            this.conversation = new DetailedConversationData(details, conversationId);
        }
    }
}
