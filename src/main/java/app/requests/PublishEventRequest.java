/*
 * Builds the body of an ms.PublishEvent request and reads the server's reply to it. Each of the
 * three constructors fills only the fields of one event kind. populateBody switches on eventType
 * to write just those fields into the event, then wraps the event with the dialog and conversation
 * ids, the optional eventId and the optional metadata. PublishEventResponse keeps the sequence
 * number from the reply body.
 */
package app.requests;

import com.evdedex.infra.model.status.ActivityState;

import messaging.conversation.BaseResponse;
import messaging.conversation.model.ContentType;
import messaging.conversation.model.ParticipantList;
import messaging.publish.MessageBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ms.PublishEvent: publishes one event into a dialog. The body is {"dialogId","conversationId",
 * "event":{...}} with a content event {"type":"ContentEvent","contentType","message"}, a chat
 * state {"type":"ChatStateEvent","chatState"} or an accept status {"type":"AcceptStatusEvent",
 * "status","sequenceList"}; a participant list goes along as "metadata".
 */
public class PublishEventRequest extends AbstractRequest {

    public enum EventType {
        ContentEvent, ChatStateEvent, AcceptStatusEvent
    }

    public static class PublishEventResponse extends BaseResponse<PublishEventResponse.Payload> {

        public static class Payload {
            public int sequence;
        }

        private final Payload payload = new Payload();

        public PublishEventResponse(JSONObject data) throws JSONException {
            super(data);
            JSONObject body = data.optJSONObject("body");
            // The sequence is -1 when the reply has no body or its body has no "sequence" key; a
            // frame such as {"code":200} therefore yields -1.
            payload.sequence = body == null ? -1 : body.optInt("sequence", -1);
        }

        public Payload getPayload() {
            return payload;
        }
    }

    private final String dialogId;
    private final String conversationId;
    private final EventType eventType;
    private MessageBody message;
    private ContentType contentType;
    private String eventId;
    private ActivityState chatState;
    private String status;
    private int[] sequenceList;
    private final ParticipantList metadata;

    /**
     * A content event.
     */
    public PublishEventRequest(String dialogId, String conversationId, MessageBody message, EventType eventType,
                               ContentType contentType, String eventId, ParticipantList metadata) {
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.message = message;
        this.eventType = eventType;
        this.contentType = contentType;
        this.eventId = eventId;
        this.metadata = metadata;
    }

    /**
     * A chat state of the consumer in the conversation's main dialog.
     */
    public PublishEventRequest(String brandId, String conversationId, EventType eventType, ActivityState chatState) {
        // For a chat state the dialog id is set to the conversation id, so the event goes to the
        // dialog that shares the conversation's id.
        this.dialogId = conversationId;
        this.conversationId = conversationId;
        this.eventType = eventType;
        this.chatState = chatState;
        this.metadata = null;
    }

    /**
     * An accept status (e.g. READ) of the events with these sequences in the conversation's main
     * dialog.
     */
    public PublishEventRequest(String brandId, String conversationId, EventType eventType, String status,
                               int[] sequenceList, ParticipantList metadata) {
        this.dialogId = conversationId;
        this.conversationId = conversationId;
        this.eventType = eventType;
        this.status = status;
        this.sequenceList = sequenceList;
        this.metadata = metadata;
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        JSONObject event = new JSONObject();
        // The enum constant's name is the JSON "type" string, so renaming a constant changes what
        // the server receives.
        event.put("type", eventType.name());
        // eventType must match the constructor used, since each branch reads only the fields that
        // constructor sets.
        switch (eventType) {
            case ContentEvent:
                event.put("contentType", contentType.getText());
                // A null message is sent as an empty string rather than leaving the "message" key
                // out.
                event.put("message", message == null ? "" : message.toJson());
                break;
            case ChatStateEvent:
                event.put("chatState", chatState.name());
                break;
            case AcceptStatusEvent:
                event.put("status", status);
                JSONArray sequences = new JSONArray();
                // Sequences are copied in order, so {3, 4} becomes [3,4]; sequenceList must be
                // non-null for this branch.
                for (int sequence : sequenceList) {
                    sequences.put(sequence);
                }
                event.put("sequenceList", sequences);
                break;
        }
        JSONObject body = new JSONObject();
        body.put("dialogId", dialogId);
        body.put("conversationId", conversationId);
        // Only the content-event constructor sets eventId, so chat-state and accept-status bodies
        // leave out "eventId".
        if (eventId != null) {
            body.put("eventId", eventId);
        }
        body.put("event", event);
        // The chat-state constructor sets metadata to null, so its body never carries "metadata".
        if (metadata != null) {
            body.put("metadata", metadata.getParticipants());
        }
        data.put("body", body);
    }

    @Override
    protected String getType() {
        // This type string names the request kind on the wire and pairs with the body built above.
        return "ms.PublishEvent";
    }
}
