/*
 * Parses an event object into public fields, giving defaults for missing or malformed keys, and
 * keeps the raw object so toString returns it unchanged. The text comes from "message", or from
 * "content" when "message" is absent.
 */
package messaging.conversation.model;

import com.evdedex.infra.model.status.ActivityState;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "event" of a messaging event: a message (ContentEvent / RichContentEvent), a typing state
 * (ChatStateEvent) or a delivery status of earlier messages (AcceptStatusEvent).
 */
public class EventPayload {

    public enum Type {
        ContentEvent, RichContentEvent, ChatStateEvent, AcceptStatusEvent, Unknown;

        /**
         * Case-sensitive match. A null, empty or unlisted name gives Unknown instead of throwing.
         */
        static Type parse(String name) {
            for (Type type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    public Type type;
    public String contentType;
    public String message;
    public ActivityState state;
    public String status;
    /**
     * Empty by default, so callers can loop over it without a null check when the key is absent.
     */
    public int[] sequenceList = new int[0];
    private final JSONObject json;

    public EventPayload(JSONObject json) {
        this.json = json;
        this.type = Type.parse(json.optString("type"));
        this.contentType = json.optString("contentType", "text/plain");
        // Content that is not a string, such as a nested object, is kept as its JSON text through
        // toString.
        Object content = json.opt("message");
        if (content == null) {
            content = json.opt("content");
        }
        this.message = content == null ? "" : content.toString();
        String chatState = json.optString("chatState");
        if (!chatState.isEmpty()) {
            try {
                this.state = ActivityState.valueOf(chatState);
            } catch (IllegalArgumentException e) {
                this.state = null;
            }
        }
        this.status = json.optString("status");
        JSONArray sequences = json.optJSONArray("sequenceList");
        if (sequences != null) {
            sequenceList = new int[sequences.length()];
            for (int i = 0; i < sequences.length(); i++) {
                // optInt gives 0 for an element that is not a number.
                sequenceList[i] = sequences.optInt(i);
            }
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
