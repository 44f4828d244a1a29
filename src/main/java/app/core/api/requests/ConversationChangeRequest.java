package app.core.api.requests;

import app.requests.AbstractRequest;

import chat.conversation.ConversationState;
import chat.conversation.CsatStatus;
import chat.conversation.LocalConversationState;
import chat.conversation.QueuePriority;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * cm.UpdateConversationField: changes one field of a conversation. The body is
 * {"conversationId","conversationField":[{"field", ...}]} with, per field:
 * ConversationStateField {"conversationState"}, TTRField {"ttrType","value"},
 * CSATRate {"csatRate","csatResolutionConfirmation","status"},
 * DialogChange {"type":"UPDATE","dialog":{"dialogId","state"}}.
 */
public class ConversationChangeRequest extends AbstractRequest {

    private static final String STATE_FIELD = "ConversationStateField";

    private final String conversationId;
    private final JSONObject field = new JSONObject();

    public static String getStateField() {
        return STATE_FIELD;
    }

    public ConversationChangeRequest(String conversationId, String fieldName, LocalConversationState state) {
        this.conversationId = conversationId;
        put("field", fieldName);
        put("conversationState", state.name());
    }

    public ConversationChangeRequest(String conversationId, String fieldName, QueuePriority ttrType, int ttrSeconds) {
        this.conversationId = conversationId;
        put("field", fieldName);
        put("ttrType", ttrType.name());
        put("value", ttrSeconds);
    }

    public ConversationChangeRequest(String conversationId, String fieldName, int csatRate, int csatScore, CsatStatus status) {
        this.conversationId = conversationId;
        put("field", fieldName);
        put("csatRate", csatRate);
        put("csatResolutionConfirmation", csatScore);
        put("status", status == null ? null : status.getValue());
    }

    public ConversationChangeRequest(String conversationId, String brandId, String fieldName, String dialogId, ConversationState state) {
        this.conversationId = conversationId;
        put("field", fieldName);
        put("type", "UPDATE");
        JSONObject dialog = new JSONObject();
        try {
            dialog.put("dialogId", dialogId);
            dialog.put("state", state.name());
        } catch (JSONException ignored) {
            // keys are never null
        }
        put("dialog", dialog);
    }

    private void put(String key, Object value) {
        try {
            field.put(key, value);
        } catch (JSONException ignored) {
            // keys are never null
        }
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        requestBody.put("conversationId", conversationId);
        requestBody.put("conversationField", new JSONArray().put(field));
        data.put("body", requestBody);
    }

    @Override
    public String getType() {
        return "cm.UpdateConversationField";
    }
}
