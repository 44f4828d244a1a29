package sdk.mobile.messaging.commands.session;

import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.auth.LPAuthenticationParams;

import app.messaging.requests.IncaHistoryCommand;
import app.sdk.messaging.commands.tasks.TaskCallback;
import d.e.messaging.MessagingManager;
import d.e.messaging.RequestType;

/**
 * Gives the number of the brand's messages the consumer has not read yet (received, not read), as
 * the local store counts them once the open conversation's history is brought from the server, so
 * replies that came while the chat was closed count too.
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
        messaging.conversationManager.queryConversation(brandId).setOnResult(conversation -> {
            if (conversation == null) {
                countStored();
                return;
            }
            // The main dialog carries the conversation's id. Without the server's history the stored count stands.
            IncaHistoryCommand history = new IncaHistoryCommand(messaging, brandId, conversation.getConversationId(), conversation.getConversationId(), false);
            history.setCallback(new TaskCallback() {
                @Override
                public void onSuccess() {
                    countStored();
                }

                @Override
                public void onError(RequestType type, Throwable error) {
                    countStored();
                }
            });
            history.execute();
        }).execute();
    }

    private void countStored() {
        messaging.messageManager.countUnreadMessages(brandId)
                .setOnResult(callback::onSuccess)
                .execute();
    }
}
