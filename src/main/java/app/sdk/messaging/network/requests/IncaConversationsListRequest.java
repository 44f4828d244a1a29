/*
 * Fetches the consumer's conversation history records for a brand over HTTP and hands them to the
 * callback as conversation data. execute builds the URL from the brand's history domain and three
 * query values, takes the token, headers and connector ids from the data store, and enqueues the
 * request. The reply is parsed as a whole, so the callback gets either the full list through
 * onSuccess or one exception through its a method.
 */
package app.sdk.messaging.network.requests;

import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.infra.e_2;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.requests.BasicHttpRequest;

import app.errors.ConfigurationError;

import d.e.messaging.MessagingManager;

import messaging.conversation.model.ConversationData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the consumer's conversations kept by the history service (INCA) that started between
 * two times: GET https://{msgHist}/messaging_history/api/account/{brandId}/conversations/consumer/search
 * ?startFrom&startTo&offset, answered with {"conversationHistoryRecords":[...]}.
 */
public class IncaConversationsListRequest {

    private static final String TAG = "IncaConversationsListRequest";

    private final MessagingManager messaging;
    private final String brandId;
    private final long startFrom;
    private final long startTo;
    private final long offset;
    private final e_2<ArrayList<ConversationData>, Exception> callback;

    public IncaConversationsListRequest(MessagingManager messaging, String brandId, long startFrom, long startTo, long offset,
                                        e_2<ArrayList<ConversationData>, Exception> callback) {
        this.messaging = messaging;
        this.brandId = brandId;
        this.startFrom = startFrom;
        this.startTo = startTo;
        this.offset = offset;
        this.callback = callback;
    }

    public void execute() {
        // With no history domain stored for the brand, no request is made; the callback's a method
        // is called at once.
        String domain = messaging.dataStore.getServiceDomain(brandId, "msgHist");
        if (TextUtils.isEmpty(domain)) {
            callback.a(new Exception("No history domain for brand " + brandId));
            return;
        }
        // The Uri builder percent-encodes each query value. The numbers appear in decimal, so
        // startFrom 0, startTo 500 and offset 20 give "?startFrom=0&startTo=500&offset=20".
        String url = Uri.parse("https://" + domain + "/messaging_history/api/account/" + brandId + "/conversations/consumer/search")
                .buildUpon()
                .appendQueryParameter("startFrom", String.valueOf(startFrom))
                .appendQueryParameter("startTo", String.valueOf(startTo))
                .appendQueryParameter("offset", String.valueOf(offset))
                .build().toString();
        BasicHttpRequest request = new BasicHttpRequest(url);
        // The token is read from the data store when execute runs, not when the object is built.
        request.addHeader("Authorization", "Bearer " + messaging.dataStore.getToken(brandId));
        request.setHeaders(messaging.dataStore.getHeaders(brandId));
        request.setConnectors(messaging.dataStore.getServiceIdList(brandId));
        request.setCallback(new e_2<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                ArrayList<ConversationData> conversations = new ArrayList<>();
                try {
                    // A JSON reply without "conversationHistoryRecords" succeeds with an empty
                    // list. A reply that is not JSON throws here and takes the error path.
                    JSONArray records = new JSONObject(body).optJSONArray("conversationHistoryRecords");
                    for (int i = 0; records != null && i < records.length(); i++) {
                        // Parsing is all or nothing: one record that throws JSONException or
                        // ConfigurationError discards those already read. The whole call is then
                        // reported as a single exception with the message "Bad conversation list",
                        // wrapping the cause.
                        conversations.add(new ConversationData(records.getJSONObject(i)));
                    }
                } catch (JSONException | ConfigurationError e) {
                    LPLogger.INSTANCE.warning(TAG, "Bad conversation list", e);
                    callback.a(new Exception("Bad conversation list", e));
                    return;
                }
                // The return in the catch ensures that only one of the two callback methods runs
                // for a reply.
                callback.onSuccess(conversations);
            }

            @Override
            public void a(Exception error) {
                // Transport errors pass to the caller's callback unchanged.
                callback.a(error);
            }
        });
        HttpHandler.enqueue(request);
    }
}
