package messaging.conversation.model;

import chat.conversation.QueuePriority;

import org.json.JSONObject;

/**
 * Time-to-respond of a conversation: its priority and value (seconds), from the server's "ttr" object.
 */
public class Ttr {
    public QueuePriority ttrType;
    public long value;

    public Ttr(JSONObject jsonObject) {
        String type = jsonObject.optString("ttrType", QueuePriority.NORMAL.name());
        try {
            this.ttrType = QueuePriority.valueOf(type);
        } catch (IllegalArgumentException e) {
            this.ttrType = QueuePriority.NORMAL;
        }
        this.value = jsonObject.optLong("value", -1);
    }
}
