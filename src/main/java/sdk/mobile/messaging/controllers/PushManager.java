package sdk.mobile.messaging.controllers;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.push.PushMessagePreferences;

import d.e.messaging.MessagingManager;

/**
 * The chat's push state on this device: reset() forgets the cached push messages, as a logout
 * must.
 */
public class PushManager {

    private static final String TAG = "PushManager";

    private final MessagingManager messagingManager;

    public PushManager(MessagingManager messagingManager) {
        this.messagingManager = messagingManager;
    }

    public void reset() {
        LPLogger.INSTANCE.debug(TAG, "Clearing cached push messages");
        PushMessagePreferences.INSTANCE.clearAll();
    }
}
