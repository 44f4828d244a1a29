package sdk.mobile.messaging.commands.session;

import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.SyncOptions;
import com.evdedex.infra.logging.LPLogger;

import d.e.messaging.MessagingManager;

/**
 * Undoes the push registration of a consumer who leaves: at logout (with the logout's options and
 * a result callback; NONE keeps the registration) and when another consumer signs in to the brand.
 */
public class SyncCommand {

    private static final String TAG = "SyncCommand";

    private final MessagingManager messaging;
    private final String brandId;
    private final String appId;
    @Nullable
    private final SyncOptions options;
    @Nullable
    private final Callback2<Void, Exception> callback;

    public SyncCommand(MessagingManager messaging, String brandId, String appId) {
        this(messaging, brandId, appId, null, null, false);
    }

    public SyncCommand(MessagingManager messaging, String brandId, String appId, @Nullable SyncOptions options,
                       @Nullable Callback2<Void, Exception> callback, boolean logout) {
        this.messaging = messaging;
        this.brandId = brandId;
        this.appId = appId;
        this.options = options;
        this.callback = callback;
    }

    public void execute() {
        if (options == SyncOptions.NONE) {
            LPLogger.INSTANCE.debug(TAG, "Push registration of " + brandId + " is kept");
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        LPLogger.INSTANCE.debug(TAG, "Removing the push registration of " + brandId + " (options " + options + ")");
        PushRegistration.unregister(messaging, brandId, appId, callback);
    }
}
