/*
 * Sends a conversation change for the TTR field over the socket and accepts the server's
 * StringResponse with only a debug log. The three constructor values go unchanged into the change
 * request in the order ttrValue, field name, ttrType, ttrSeconds, together with the request id.
 */
package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import chat.conversation.QueuePriority;
import app.core.api.requests.ConversationChangeRequest;
import app.requests.NamedRequest;
import app.requests.StringResponse;
import com.evdedex.infra.SocketResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeConversationTtrRequest extends NamedRequest<StringResponse, ChangeConversationTtrRequest> {
    /**
     * Passed as the first argument of ConversationChangeRequest, ahead of the "TTRField" field
     * name.
     */
    private String ttrValue;
    private QueuePriority ttrType;
    private int ttrSeconds;

    public ChangeConversationTtrRequest(String requestId, String ttrValue, QueuePriority ttrType, int ttrSeconds) {
        super(requestId);
        this.ttrValue = ttrValue;
        this.ttrType = ttrType;
        this.ttrSeconds = ttrSeconds;
    }

    @Override
    protected String getRequest() {
        // The literal "TTRField" names the field being changed; ttrType and ttrSeconds follow it
        // as the queue priority and the seconds value.
        return new ConversationChangeRequest(ttrValue, "TTRField", ttrType, ttrSeconds).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<StringResponse, ChangeConversationTtrRequest> getResponseHandler() {
        return new SocketResponseHandler<StringResponse, ChangeConversationTtrRequest>() {
            @Override
            public String getMessageType() {
                return "StringResponse";
            }

            @Override
            protected StringResponse parse(JSONObject jsonObject) throws JSONException {
                return new StringResponse(jsonObject);
            }

            @Override
            protected boolean handle(StringResponse response) {

                // The tag matches getRequestName(), so these logs group with the request's own name.
                LPLogger.INSTANCE.debug("ChangeConversationTTRRequest", "Got change ttr response: " + response.getMessage());
                // The response code is never checked, so returning true marks every reply handled,
                // including ones that report a failure.
                return true;
            }
        };
    }

    @Override
    protected String getRequestName() {
        return "ChangeConversationTTRRequest";
    }

}
