/*
 * Registers the device for push notifications through the Konductor registration manager and keeps
 * the result in one static flag shared by all callers. register sends the user's first name and
 * the device's default time zone ID. If the flag is already set, register reports success at once
 * without sending anything. unregister clears the flag before it sends the install UUID, so the
 * next register call sends a fresh request.
 */
package rest.com.rest.inbox;

import android.util.Log;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.model.RegisterPayload;

import java.util.HashMap;
import java.util.TimeZone;

public class PushRegistration {

    private static final String TAG = "i";

    /**
     * Set only in the register success callback, and cleared at the start of unregister whatever
     * that request's outcome.
     */
    private static boolean registered;

    public static boolean isRegistered() {
        return registered;
    }

    public interface PushCallback {
        void success();
        void failure();
    }

    public static void register(final String firstName, final String userIdentifier, final PushCallback callback) {
        // Calls made before the first request succeeds all pass this check, so each one sends its
        // own request.
        if (registered) {
            callback.success();
        } else {

            HashMap<String, String> userAttributes = new HashMap<>();
            userAttributes.put("firstname", firstName);
            userAttributes.put("timezone", TimeZone.getDefault().getID());

            RegisterPayload payload = new RegisterPayload(userIdentifier, userAttributes);

            Konductor.registrationManager.register(payload, new DefaultCallback() {
                @Override
                public void success() {
                    registered = true;
                    callback.success();
                }
                @Override
                public void failure(int statusCode, String message) {
                    callback.failure();
                }
            });
        }
    }

    public static void unregister(final String userIdentifier, final String uuid) {

        registered = false;

        HashMap<String, String> userAttributes = new HashMap<>();
        userAttributes.put("install_uuid", uuid);

        RegisterPayload payload = new RegisterPayload(userIdentifier, userAttributes);

        Konductor.registrationManager.unregister(payload, new DefaultCallback() {
            @Override
            public void success() {
                Log.d(TAG, "push notification unregister success");
            }
            @Override
            public void failure(int statusCode, String message) {
                Log.e(TAG, "push notification unregister failure");
            }
        });
    }
}
