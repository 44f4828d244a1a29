/*
 * Sends a subscription to the consumer's conversations and reads the reply. Every field is fixed
 * at construction, and populateBody copies all of them into the inherited request body, filtering
 * only the conversation ids. The nested response class keeps just the subscription id from the
 * reply's body.
 */
package app.requests;

import messaging.conversation.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * cqm.SubscribeExConversations: subscribes to the consumer's conversations in the given states.
 * The reply carries the subscription id; the conversations then come as
 * cqm.ExConversationChangeNotification.
 */
public class SubscribeExConversationsCommand extends AbstractRequest {

    public static class SubscribeExConversationsResponse extends BaseResponse<SubscribeExConversationsResponse.Subscription> {

        public static class Subscription {
            public String subscriptionId;
        }

        private final Subscription subscription = new Subscription();

        /**
         * A reply with no "body" object, or a body without "subscriptionId", leaves the id null
         * instead of failing, because optString is given null as its fallback.
         */
        public SubscribeExConversationsResponse(JSONObject data) throws JSONException {
            super(data);
            JSONObject body = data.optJSONObject("body");
            subscription.subscriptionId = body == null ? null : body.optString("subscriptionId", null);
        }

        public Subscription getSubscription() {
            return subscription;
        }
    }

    private final String consumerId;
    private final long minLastUpdatedTime;
    private final long requestId;
    private final String[] conversationIds;
    private final String requestKey;
    private final int offset;
    private final String[] states;

    public SubscribeExConversationsCommand(String consumerId, long minLastUpdatedTime, long requestId, String[] conversationIds,
                                           String requestKey, int offset, String[] states) {
        this.consumerId = consumerId;
        this.minLastUpdatedTime = minLastUpdatedTime;
        this.requestId = requestId;
        this.conversationIds = conversationIds;
        this.requestKey = requestKey;
        this.offset = offset;
        this.states = states;
    }

    @Override
    protected void populateBody(JSONObject data) throws JSONException {
        // The scalar fields are sent as given, with no range checks on the time, request id or
        // offset.
        requestBody.put("consumerId", consumerId);
        requestBody.put("minLastUpdatedTime", minLastUpdatedTime);
        requestBody.put("requestId", requestId);
        JSONArray ids = new JSONArray();
        // Null and empty ids are dropped, so {"a", "", null, "b"} is sent as ["a","b"] and an
        // all-blank array as []. Both arrays must be non-null, since a for-each loop over null
        // throws.
        for (String id : conversationIds) {
            if (id != null && !id.isEmpty()) {
                ids.put(id);
            }
        }
        requestBody.put("conversationIds", ids);
        requestBody.put("requestKey", requestKey);
        requestBody.put("offset", offset);
        JSONArray convState = new JSONArray();
        // States are copied without filtering and go out under the key "convState", not "states".
        for (String state : states) {
            convState.put(state);
        }
        requestBody.put("convState", convState);
        data.put("body", requestBody);
    }

    @Override
    public String getType() {
        return "cqm.SubscribeExConversations";
    }
}
