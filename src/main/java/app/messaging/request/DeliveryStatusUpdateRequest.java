/*
 * Publishes an accept status event that reports delivery status for a set of message ids in one
 * conversation. The event source enum is sent by its name, the ids are copied into an int array
 * for the request, and an optional ParticipantList set beforehand goes along with them. The
 * PublishEventResponse is accepted without being read.
 */
package app.messaging.request;

import messaging.conversation.model.ParticipantList;
import chat.conversation.ChatEventType;
import app.requests.NamedRequest;
import app.requests.PublishEventRequest;
import app.requests.PublishEventRequest.PublishEventResponse;
import app.requests.PublishEventRequest.EventType;
import com.evdedex.infra.SocketResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryStatusUpdateRequest extends NamedRequest<PublishEventResponse, DeliveryStatusUpdateRequest> {

    private String brandId;
    /**
     * Never reassigned, so every instance sends an AcceptStatusEvent.
     */
    private EventType statusType = EventType.AcceptStatusEvent;
    private ChatEventType eventSource;
    /**
     * Kept by reference, so the list's contents at the time getRequest runs are what get sent.
     */
    private List<Integer> messageIds;
    private String conversationId;
    /**
     * Stays null unless setStatusCallback is called before getRequest() builds the request.
     */
    private ParticipantList statusCallback = null;

    public DeliveryStatusUpdateRequest(String requestId, String brandId, String conversationId, ChatEventType source, List<Integer> messageIds) {
        super(requestId);
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.eventSource = source;
        this.messageIds = messageIds;
    }

    @Override
    protected String getRequest() {
        // The array is sized from the list, so an empty list sends an empty id array; a null entry
        // would throw a NullPointerException when unboxed into int.
        int[] ids = new int[messageIds.size()];
        int i = 0;
        for (Integer id : messageIds) {
            ids[i++] = id;
        }
        // eventSource is sent as its enum name, so it must be non-null; statusCallback may still
        // be null here when no ParticipantList was set.
        return new PublishEventRequest(brandId, conversationId, statusType, eventSource.name(), ids, statusCallback).toRequestString(getRequestId());

    }

    @Override
    protected SocketResponseHandler<PublishEventResponse, DeliveryStatusUpdateRequest> getResponseHandler() {
        return new SocketResponseHandler<PublishEventResponse, DeliveryStatusUpdateRequest>() {
            @Override
            protected PublishEventResponse parse(JSONObject jsonObject) throws JSONException {
                return new PublishEventResponse(jsonObject);
            }

            @Override
            protected boolean handle(PublishEventResponse response) {
                // Returning true only marks the reply handled; no data from it is used.
                return true;
            }

            @Override
            public String getMessageType() {
                return "ms.PublishEventResponse";
            }
        };
    }

    /**
     * This only takes effect if it is called before getRequest() runs.
     */
    public void setStatusCallback(ParticipantList statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    protected String getRequestName() {
        return DeliveryStatusUpdateRequest.class.getSimpleName();
    }
}
