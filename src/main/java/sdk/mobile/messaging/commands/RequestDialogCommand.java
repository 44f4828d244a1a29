package sdk.mobile.messaging.commands;

import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationStore;

import app.messaging.request.ChangeConversationTtrRequest;
import chat.conversation.QueuePriority;

/**
 * Asks the server to change the time-to-respond type (urgent / normal) of the brand's open
 * conversation (cm.UpdateConversationField, TTRField). The server's conversation change then
 * updates the stored conversation.
 */
public class RequestDialogCommand {

    private static final String TAG = "RequestDialogCommand";

    private final ConversationStore conversations;
    private final String brandId;
    private final String url;
    private final QueuePriority ttrType;

    public RequestDialogCommand(ConversationStore conversations, String brandId, String url, QueuePriority ttrType) {
        this.conversations = conversations;
        this.brandId = brandId;
        this.url = url;
        this.ttrType = ttrType;
    }

    public void execute() {
        Conversation conversation = conversations.getConversation(brandId);
        if (conversation == null || !conversation.isOpen()) {
            LPLogger.INSTANCE.warning(TAG, "No open conversation for " + brandId + "; TTR " + ttrType + " not requested");
            return;
        }
        // The value is left to the server (0 = no explicit time), only the type is asked for.
        SocketManager.getInstance().send(new ChangeConversationTtrRequest(url, conversation.getConversationId(), ttrType, 0));
    }
}
