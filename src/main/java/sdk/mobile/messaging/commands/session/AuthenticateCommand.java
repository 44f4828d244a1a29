package sdk.mobile.messaging.commands.session;

import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.auth.LPAuthenticationParams;

import d.e.messaging.MessagingManager;

/**
 * Gives the number of unread messages in the brand's conversation, read from the stored
 * conversation (0 when there is none).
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
        messaging.conversationManager.queryConversation(brandId)
                .setOnResult(conversation -> callback.onSuccess(conversation == null ? 0 : conversation.getUnreadMsgCount()))
                .execute();
    }
}
