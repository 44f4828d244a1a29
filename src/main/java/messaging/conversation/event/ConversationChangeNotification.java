/*
 * Parses a conversation change notification into a status code and a body holding a subscription
 * id and an array of change items. The body rejects a missing subscription id but treats a missing
 * change list as empty. Items that fail with ConfigurationError are logged and leave a null slot,
 * so callers of getChanges must expect nulls. createSubscriber supplies the socket handler that
 * consumes these notifications.
 */
package messaging.conversation.event;

import android.text.TextUtils;

import d.e.messaging.MessagingManager;
import app.conversation.notify.ConversationChangeHandler;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.SocketResponseHandler;

import messaging.conversation.BaseResponse;
import messaging.conversation.model.ChangeItem;
import app.errors.ConfigurationError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This represents a conversation change notification.
 **/
public class ConversationChangeNotification extends BaseResponse<ConversationChangeNotification.Body> {

    public Body body;

    public ConversationChangeNotification(JSONObject json) throws JSONException {
        super(json);
        // getJSONObject throws JSONException when "body" is absent, so a notification always has a
        // body.
        this.body = new Body(json.getJSONObject("body"));
    }

    public static class Body {
        private String subscriptionId;
        private ChangeItem[] changes;

        public Body(JSONObject body) throws JSONException {
            this.subscriptionId = body.optString("subscriptionId");
            // An absent or empty id becomes a JSONException, which fails the whole notification.
            if(TextUtils.isEmpty(subscriptionId))
                throw new JSONException("no subscription id");

            JSONArray changes = body.optJSONArray("changes");
            if(changes==null)
                changes = new JSONArray();

            // The array keeps the full input length even when some items fail to parse below.
            this.changes = new ChangeItem[changes.length()];

            for(int i=0;i<this.changes.length;i++) {
                try {
                    // A JSONException from an item (e.g. a missing "type") is not caught here and
                    // aborts the whole body.
                    this.changes[i] = new ChangeItem(changes.getJSONObject(i));
                } catch (ConfigurationError error) {
                    // Only ConfigurationError is swallowed; the slot stays null and the loop goes
                    // on with the next item.
                    LPLogger.INSTANCE.error("cqm.ExConversationChangeNotification", ErrorCode.ERR_000000AE, "Failed to parse JSON", error);
                }
            }
        }

        public ChangeItem[] getChanges() {
            return changes;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }
    }

    /**
     * Returns a new handler built around the given manager each time it is called.
     */
    public static SocketResponseHandler createSubscriber(MessagingManager callBacks) {
        return new ConversationChangeHandler(callBacks);
    }
}
