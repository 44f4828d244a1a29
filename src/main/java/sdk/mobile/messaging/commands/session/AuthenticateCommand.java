package sdk.mobile.messaging.commands.session;

import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.auth.LPAuthenticationParams;

import d.e.messaging.MessagingManager;

/**
 * Gives the number of the brand's messages the consumer has not read yet (received, not read), as
 * the local store counts them.
 */
public class AuthenticateCommand {

    private final MessagingManager messaging;
    private final String brandId;
    private final Callback2<Integer, Exception> callback;

    public AuthenticateCommand(MessagingManager messaging, String brandId, @Nullable String conversationId,
                               @Nullable LPAuthenticationParams authParams, Callback2<Integer, Exception> callback) {
        this.messaging = messaging;
        this.brandId = brandId;
        this.callback = callback;
    }

    public void execute() {
        messaging.messageManager.countUnreadMessages(brandId)
                .setOnResult(callback::onSuccess)
                .execute();
    }
}
