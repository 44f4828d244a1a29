/*
 * Publishes a chat state event for one conversation of a brand, tagged with the activity state
 * given as its source. The event type is fixed to ChatStateEvent, and the PublishEventResponse
 * that comes back is parsed and accepted without further handling.
 */
package app.messaging.request;

import app.requests.NamedRequest;
import app.requests.PublishEventRequest;
import app.requests.PublishEventRequest.PublishEventResponse;
import app.requests.PublishEventRequest.EventType;
import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.infra.model.status.ActivityState;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatStateChangeRequest extends NamedRequest<PublishEventResponse, ChatStateChangeRequest> {

    private String brandId;
    private String conversationId;
    private ActivityState eventSource;
    /**
     * Never reassigned, so every instance publishes a ChatStateEvent.
     */
    private EventType chatState = EventType.ChatStateEvent;

    public ChatStateChangeRequest(String requestId, String brandId, String conversationId, ActivityState source) {
        super(requestId);
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.eventSource = source;
    }

    @Override
    protected String getRequest() {
        // PublishEventRequest takes its arguments in this order: brand, conversation, event type,
        // then the activity state as source.
        return new PublishEventRequest(brandId, conversationId, chatState, eventSource).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<PublishEventResponse, ChatStateChangeRequest> getResponseHandler() {
        return new SocketResponseHandler<PublishEventResponse, ChatStateChangeRequest>() {
            @Override
            protected PublishEventResponse parse(JSONObject jsonObject) throws JSONException {
                return new PublishEventResponse(jsonObject);
            }

            @Override
            protected boolean handle(PublishEventResponse response) {
                // Nothing is read from the response; returning true only marks it handled.
                return true;
            }

            @Override
            public String getMessageType() {
                return "ms.PublishEventResponse";
            }
        };
    }

    @Override
    protected String getRequestName() {
        // The simple class name, "ChatStateChangeRequest", doubles as the request name.
        return ChatStateChangeRequest.class.getSimpleName();
    }
}
