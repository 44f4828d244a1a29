/*
 * Asks the server to subscribe to conversation events for one consumer. On success, it records the
 * returned subscription id in the connection controller under the listener key. getRequest builds
 * the command from fixed defaults: no since-timestamp, offset 0 and a single empty conversation
 * id. It adds the request id, listener key and inbox id from the constructor, and it always asks
 * for the open, closed and locked states. The response handler marks the key as subscribed only
 * after it has saved a non-empty subscription id.
 */
package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import sdk.mobile.messaging.controllers.ConnectionController;
import app.requests.NamedRequest;
import app.requests.SubscribeExConversationsCommand;
import app.requests.SubscribeExConversationsCommand.SubscribeExConversationsResponse;

import com.evdedex.infra.SocketResponseHandler;

import chat.conversation.LocalConversationState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a request from client to sign to events of conversations.
 * It's working with cqm.SubscribeExConversationsResponse.
 * If success, saves the subscriptionId.
 */
public class SubscribeExConversationsRequest extends NamedRequest<SubscribeExConversationsResponse, SubscribeExConversationsRequest> {
    /**
     * Sent as -1. Nothing in this class changes it, offset or conversationIds after construction.
     */
    private long sinceTimestamp = -1;
    /**
     * Separate from getRequestId(): this value goes inside the command body, while getRequestId()
     * tags the wire message itself.
     */
    private long requestId;
    private String[] conversationIds = new String[]{""};
    /**
     * The listener id doubles as the key under which the subscription id and the subscribed flag
     * are stored.
     */
    private String requestKey;
    private int offset = 0;
    private String consumerId;
    private ConnectionController conversationStore;

    public SubscribeExConversationsRequest(ConnectionController conversationStore, long requestId, String listenerId, String name, String inboxId) {
        super(name);
        this.conversationStore = conversationStore;
        this.requestId = requestId;
        this.requestKey = listenerId;
        this.consumerId = inboxId;
    }

    @Override
    protected String getRequest() {

        String[] states = new String[]{LocalConversationState.OPEN.name(), LocalConversationState.CLOSE.name(), LocalConversationState.LOCKED.name()};

        return new SubscribeExConversationsCommand(consumerId, sinceTimestamp, requestId, conversationIds, requestKey, offset, states).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<SubscribeExConversationsResponse, SubscribeExConversationsRequest> getResponseHandler() {
        return new SocketResponseHandler<SubscribeExConversationsResponse, SubscribeExConversationsRequest>() {
            @Override
            protected boolean handle(SubscribeExConversationsResponse response) {
                String subscriptionId = response.getSubscription().subscriptionId;
                // A null or empty id means nothing is saved and the key is not marked subscribed,
                // yet the response still counts as handled.
                if (TextUtils.isEmpty(subscriptionId)) {
                    LPLogger.INSTANCE.warning("SubscribeExConversationsRequest", "No subscription Id! can't get updates!");
                    return true;
                }

                // The id is saved before setSubscribed, so it is already stored by the time the
                // key reads as subscribed.
                conversationStore.saveSubscriptionId(requestKey, subscriptionId);
                conversationStore.setSubscribed(requestKey, true);
                return true;
            }

            @Override
            protected SubscribeExConversationsResponse parse(JSONObject jsonObject) throws JSONException {
                return new SubscribeExConversationsResponse(jsonObject);
            }

            @Override
            public String getMessageType() {
                return "cqm.SubscribeExConversationsResponse";
            }


        };
    }

    @Override
    protected String getRequestName() {
        return "SubscribeExConversationsRequest";
    }
}
