/*
 * Registers the device's push token for a brand once that brand's connection is ready. The
 * constructor only stores its arguments, and execute hands the brand id, app id, token, the
 * platform taken from the ProfileInfo and the optional callback to PushRegistration.register.
 */
package sdk.mobile.messaging.commands.session;

import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.ProfileInfo;
import com.evdedex.infra.auth.LPAuthenticationParams;

import d.e.messaging.MessagingManager;
import sdk.mobile.messaging.commands.tasks.WhenConnected;

/**
 * Registers the device's push token for the brand with the brand's push service, once the brand is
 * connected (the registration needs the consumer's sign-in token).
 */
public class UpdateProfileCommand {

    private final MessagingManager messaging;
    private final String brandId;
    private final String appId;
    private final String token;
    private final ProfileInfo pushType;
    @Nullable
    private final Callback2<Void, Exception> callback;

    public UpdateProfileCommand(MessagingManager messaging, String brandId, String appId, String token, ProfileInfo pushType,
                                @Nullable LPAuthenticationParams authParams, @Nullable Callback2<Void, Exception> callback) {
        this.messaging = messaging;
        this.brandId = brandId;
        this.appId = appId;
        this.token = token;
        this.pushType = pushType;
        this.callback = callback;
    }

    public void execute() {
        // WhenConnected runs the lambda either right here, when the brand is already ready, or
        // later from the connection-changed broadcast, so getPlatform is read only at that point.
        WhenConnected.run(messaging, brandId, () -> PushRegistration.register(messaging, brandId, appId, token, pushType.getPlatform(), callback));
    }
}
