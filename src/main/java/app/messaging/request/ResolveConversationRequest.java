/*
 * Asks the server to move a conversation to the CLOSE state through the state field of a
 * conversation change request. The reply code decides the optional callback's path: 201 or below
 * is success with the reply message, and above 201 is an error carrying the whole response text.
 * Either way the reply is logged and counted as handled.
 */
package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import chat.conversation.LocalConversationState;
import app.core.api.requests.ConversationChangeRequest;
import app.requests.NamedRequest;
import app.requests.StringResponse;
import com.evdedex.infra.Callback2;
import com.evdedex.infra.SocketResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ResolveConversationRequest extends NamedRequest<StringResponse, ResolveConversationRequest> {
    
    private String conversationId;
    /**
     * Optional; set it before the reply arrives, or the outcome is only logged.
     */
    private Callback2<String, Throwable> callback;

    public ResolveConversationRequest(String requestId, String conversationId) {
        super(requestId);
        this.conversationId = conversationId;
    }

    @Override
    protected String getRequest() {
        // The field name comes from ConversationChangeRequest itself, so the state field name is
        // defined in that class.
        return new ConversationChangeRequest(conversationId, ConversationChangeRequest.getStateField(), LocalConversationState.CLOSE).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<StringResponse, ResolveConversationRequest> getResponseHandler() {
        return new SocketResponseHandler<StringResponse, ResolveConversationRequest>() {
            @Override
            public String getMessageType() {
                return null;
            }

            @Override
            protected StringResponse parse(JSONObject jsonObject) throws JSONException {
                return new StringResponse(jsonObject);
            }

            @Override
            protected boolean handle(StringResponse response) {
                // Only codes above 201 fail: 200 and 201 succeed, 202 or 204 go to onError, and
                // any value below 200 also takes the success path.
                if (response.code > 201) {
                    LPLogger.INSTANCE.warning("ResolveConversationRequest", "Received bad response (" + response.code + ").");
                    if (callback != null) {
                        callback.onError(new Exception("Failed to resolve conversation, response: " + response));
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(response.getMessage());
                    }
                }
                LPLogger.INSTANCE.debug("ResolveConversationRequest", "Got resolve conversation response: " + response);
                return true;
            }
        };
    }

    public void setCallback(Callback2<String, Throwable> callback) {
        this.callback = callback;
    }

    @Override
    protected String getRequestName() {
        return "ResolveConversationRequest";
    }
}
