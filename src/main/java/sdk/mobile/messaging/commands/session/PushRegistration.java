/*
 * Both operations build a small JSON body and POST it through the shared HTTP queue, with the
 * brand's JWT when one is known. They touch preferences only on success, so a failed call leaves
 * the stored state as it was. Register builds the service address from the brand's pusher domain
 * and saves the token and the address per brand; unregister reads both back. The callback is
 * optional: it gets null on success, or the exception after a warning log on failure.
 */
package sdk.mobile.messaging.commands.session;

import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.body.JsonObjectBody;
import com.evdedex.infra.network.http.requests.HttpRequest;
import com.evdedex.infra.preferences.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import d.e.messaging.MessagingManager;

/**
 * The consumer's device registration with the push service of a brand (its "pusher" domain):
 * register keeps the registered token per brand, unregister removes it again.
 */
final class PushRegistration {

    private static final String TAG = "PushRegistration";
    /**
     * Preference keys, each stored per brand: the token that was registered, and the full device
     * service address ending in a slash, to which register or unregister is appended.
     */
    private static final String KEY_PUSH_TOKEN = "KEY_PUSH_REGISTERED_TOKEN";
    private static final String KEY_PUSH_SERVICE = "KEY_PUSH_SERVICE_URL";

    private PushRegistration() {
    }

    static void register(MessagingManager messaging, String brandId, String appId, String token, String platform, @Nullable Callback2<Void, Exception> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("platform", platform);
            body.put("appId", appId);
        } catch (JSONException e) {
            fail(callback, e);
            return;
        }
        // The address ends with device/ so that appending register or unregister gives the two
        // endpoints. It is saved as is for unregistering later.
        String service = "https://" + messaging.dataStore.getServiceDomain(brandId, "pusher") + "/api/account/" + brandId + "/device/";
        post(messaging, brandId, service + "register", body, new Callback2<String, Exception>() {
            @Override
            public void onSuccess(String response) {
                // The token and address are saved only after the server has accepted them, and
                // they replace any earlier registration of the brand.
                PreferenceManager.getInstance().setStringValue(KEY_PUSH_TOKEN, brandId, token);
                PreferenceManager.getInstance().setStringValue(KEY_PUSH_SERVICE, brandId, service);
                LPLogger.INSTANCE.debug(TAG, "Push token registered for " + brandId);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Exception e) {
                fail(callback, e);
            }
        });
    }

    static void unregister(MessagingManager messaging, String brandId, String appId, @Nullable Callback2<Void, Exception> callback) {
        String token = PreferenceManager.getInstance().getStringValue(KEY_PUSH_TOKEN, brandId, null);
        // With nothing registered for the brand, unregistering counts as done: the callback
        // succeeds and no request is sent.
        if (token == null) {
            LPLogger.INSTANCE.debug(TAG, "No push registration for " + brandId);
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("appId", appId);
        } catch (JSONException e) {
            fail(callback, e);
            return;
        }
        // The service address is the one the token was registered with, so this works before the
        // brand connects in this session.
        String service = PreferenceManager.getInstance().getStringValue(KEY_PUSH_SERVICE, brandId, null);
        post(messaging, brandId, service + "unregister", body, new Callback2<String, Exception>() {
            @Override
            public void onSuccess(String response) {
                // Both keys are removed together, so a later unregister sees no registration.
                PreferenceManager.getInstance().removeValue(KEY_PUSH_TOKEN, brandId);
                PreferenceManager.getInstance().removeValue(KEY_PUSH_SERVICE, brandId);
                LPLogger.INSTANCE.debug(TAG, "Push token unregistered for " + brandId);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Exception e) {
                fail(callback, e);
            }
        });
    }

    private static void post(MessagingManager messaging, String brandId, String url, JSONObject body, Callback2<String, Exception> callback) {
        HttpRequest request = new HttpRequest(url, "POST");
        request.setBody(new JsonObjectBody(body));
        String jwt = messaging.dataStore.getToken(brandId);
        // Without a stored token the request is still sent, only without an Authorization header.
        if (jwt != null) {
            request.addHeader("Authorization", "jwt " + jwt);
        }
        request.setCallback(callback);
        HttpHandler.enqueue(request);
    }

    private static void fail(@Nullable Callback2<Void, Exception> callback, Exception e) {
        // Shared by the JSON and HTTP failure paths: logs the message and passes the same
        // exception to the callback.
        LPLogger.INSTANCE.warning(TAG, "Push registration failed: " + e.getMessage());
        if (callback != null) {
            callback.onError(e);
        }
    }
}
