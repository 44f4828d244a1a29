package app.core.api.requests;

import messaging.conversation.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to cm.ConsumerRequestConversation (the request itself is
 * {@link app.requests.ConsumerConversationRequest}): the new conversation's id.
 */
public class RequestConversationRequest {

    public static class RequestConversationResponse extends BaseResponse<RequestConversationResponse.Body> {

        public static class Body {
            public String conversationId;
            private final JSONObject json;

            Body(JSONObject json) {
                this.json = json;
                this.conversationId = json.optString("conversationId", null);
            }

            @Override
            public String toString() {
                return json.toString();
            }
        }

        private final Body body;

        public RequestConversationResponse(JSONObject data) throws JSONException {
            super(data);
            JSONObject json = data.optJSONObject("body");
            this.body = new Body(json == null ? new JSONObject() : json);
        }

        public Body getBody() {
            return body;
        }
    }
}
