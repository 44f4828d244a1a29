package messaging.conversation.model;

import app.errors.ConfigurationError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a conversation object (and its dialogs) parsed from JSON.
 */
public class ConversationData extends ConversationDetails {

    /**
     * @param conversationJson The JSONObject to be parsed.
     * @throws JSONException
     */

    public ConversationData(JSONObject conversationJson) throws ConfigurationError, JSONException {
        // No id is passed, so the conversation id must come from the JSON convId field.
        super(conversationJson, null);
    }
}
