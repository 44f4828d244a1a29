/*
 * Looks up the target's conversation and, only when it is open, sends the prepared text as a plain
 * text message with a random event id. Unlike the plain message path, nothing is stored locally,
 * and no new conversation is requested when none is open.
 */
package sdk.mobile.messaging.commands;

import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.PreparedMessage;
import com.evdedex.messaging.model.Conversation;

import java.util.UUID;

import app.messaging.request.SendMessageRequest;
import d.e.messaging.MessagingManager;

/**
 * Publishes the consumer's answer to a structured-content form (its prepared text) into the open
 * conversation of the target. The form's name, title, subject, description and label travel with
 * it only in the log; the server gets the text.
 */
public class SendStructuredFormCommand {

    private static final String TAG = "SendStructuredFormCommand";

    private final MessagingManager messaging;
    private final String targetId;
    private final String brandId;
    private final PreparedMessage message;
    private final String formName;
    private final String formTitle;

    public SendStructuredFormCommand(MessagingManager messaging, String targetId, String brandId, PreparedMessage message,
                                     String formName, String formTitle, String subject, String description, String label) {
        this.messaging = messaging;
        this.targetId = targetId;
        this.brandId = brandId;
        this.message = message;
        this.formName = formName;
        this.formTitle = formTitle;
    }

    public void execute() {
        Conversation conversation = messaging.conversationManager.getConversation(targetId);
        // A closed or missing conversation drops the answer with a warning; there is no queue or
        // retry as in the plain message path.
        if (conversation == null || !conversation.isOpen()) {
            LPLogger.INSTANCE.warning(TAG, "No open conversation; form " + formName + " not sent");
            return;
        }
        String conversationId = conversation.getConversationId();
        // The conversation id is given as the dialog id as well, because the main dialog carries
        // the conversation's id.
        SendMessageRequest request = new SendMessageRequest(messaging, UUID.randomUUID().toString(), targetId, brandId, conversationId, conversationId);
        request.setTextPayload(message.getText());
        LPLogger.INSTANCE.debug(TAG, "Sending structured form " + formName + " (" + formTitle + ")");
        SocketManager.getInstance().send(request);
    }
}
