/*
 * Each execute takes one of three paths: publish into the server's conversation, publish into a
 * conversation the server has just created while the store still holds the temporary one, or queue
 * the publish and request a new conversation. On every path the message is stored before anything
 * is sent. The resend constructors set eventId beforehand, which turns storing into a state update
 * of the existing row. Queued commands are released by the new-conversation response, which moves
 * their stored rows from the temporary dialog to the real id and then runs the target's queue.
 */
package sdk.mobile.messaging.commands;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.infra.SocketRequestCallback;
import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.PreparedMessage;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.Message;

import java.util.UUID;

import app.core.api.requests.RequestConversationRequest.RequestConversationResponse;
import app.messaging.request.NewConversationRequest;
import app.messaging.request.SendMessageRequest;
import chat.conversation.LocalConversationState;
import messaging.conversation.model.ParticipantList;
import d.e.messaging.MessagingManager;
import sdk.mobile.api.model.metadata.MessagingMetadata;

/**
 * Sends one consumer text message. The message is stored as pending first. With an open
 * conversation it is published at once (ms.PublishEvent); otherwise a new conversation is requested
 * (cm.ConsumerRequestConversation) under a temporary conversation, and the publish waits in the
 * manager's pending queue until the server answers with the conversation id.
 */
public class SendMessageCommand {

    private static final String TAG = "SendMessageCommand";
    /**
     * Dialog id for messages stored while no conversation exists. The response handler moves rows
     * from this id to the real one, so saving and moving must use the same constant.
     */
    private static final String TEMP_DIALOG = "TEMP_DIALOG";

    protected final MessagingManager messaging;
    protected final String targetId;
    protected final String brandId;
    protected final PreparedMessage message;
    @Nullable
    protected final MessagingMetadata metadata;
    /**
     * Null for a first send until execute sets a random UUID. A value set at construction marks a
     * resend. The same id is used for the stored row and for the published request.
     */
    protected String eventId;

    public SendMessageCommand(MessagingManager messaging, String targetId, String brandId, PreparedMessage message, @Nullable MessagingMetadata metadata) {
        this.messaging = messaging;
        this.targetId = targetId;
        this.brandId = brandId;
        this.message = message;
        this.metadata = metadata;
    }

    /**
     * Resend form: the message keeps its stored event id.
     */
    protected SendMessageCommand(MessagingManager messaging, String eventId, String targetId, String brandId, PreparedMessage message) {
        this(messaging, targetId, brandId, message, null);
        this.eventId = eventId;
    }

    protected SendMessageCommand(MessagingManager messaging, String eventId, String targetId, String brandId, PreparedMessage message, @Nullable MessagingMetadata metadata) {
        this(messaging, targetId, brandId, message, metadata);
        this.eventId = eventId;
    }

    public void execute() {
        boolean resend = eventId != null;
        if (!resend) {
            eventId = UUID.randomUUID().toString();
        }

        Conversation conversation = messaging.conversationManager.getConversation(targetId);
        boolean hasServerConversation = conversation != null
                && conversation.getState() != LocalConversationState.CLOSE
                && !"TEMP_CONVERSATION".equals(conversation.getConversationId());

        if (hasServerConversation) {
            String dialogId = activeDialogId(conversation.getConversationId());
            saveMessage(dialogId, resend);
            publish(conversation.getConversationId(), dialogId);
            return;
        }

        // The server already created the conversation; the store still holds the temporary one.
        String created = messaging.getPendingMessages().getCreatedConversation(targetId);
        // Covers the gap after the server has answered but before the stored conversation is
        // replaced. The created id then serves as both conversation id and dialog id.
        if (conversation != null && conversation.getState() != LocalConversationState.CLOSE && created != null) {
            saveMessage(created, resend);
            publish(created, created);
            return;
        }

        saveMessage(TEMP_DIALOG, resend);
        // Only the first waiter for a target starts a request; later messages join the queue, so
        // several quick messages lead to a single new-conversation request.
        boolean first = messaging.getPendingMessages().add(targetId, this::publishToNewConversation, false);
        if (first) {
            requestNewConversation();
        } else {
            LPLogger.INSTANCE.debug(TAG, "A new conversation is already requested; message " + eventId + " waits for it");
        }
    }

    private String activeDialogId(String conversationId) {
        Dialog dialog = messaging.dialogManager.getActiveDialog();
        // The active dialog is used only if it is open and belongs to this conversation. For
        // example, an open dialog of another conversation falls back to the conversation id.
        if (dialog != null && dialog.isOpen() && conversationId.equals(dialog.getConversationId())) {
            return dialog.getDialogId();
        }
        // The main dialog carries the conversation's id.
        return conversationId;
    }

    private void requestNewConversation() {
        NewConversationRequest request = new NewConversationRequest(messaging, targetId, brandId, "TEMP_CONVERSATION", TEMP_DIALOG);
        // The pending conversation is recorded under the request id before sending, so it is
        // already in the store when a response arrives.
        messaging.conversationManager.createPendingConversation(targetId, brandId, request.getRequestId());

        request.setResponseCallback(new SocketRequestCallback<RequestConversationResponse>() {
            @Override
            public void onSuccess(RequestConversationResponse response) {
                String conversationId = response.getBody().conversationId;
                LPLogger.INSTANCE.debug(TAG, "New conversation " + conversationId + ": sending the waiting messages");
                // Rows are moved before the queued publishes run, so the stored messages already
                // sit under the conversation id they are sent to.
                messaging.messageManager.moveMessagesToDialog(TEMP_DIALOG, conversationId);
                messaging.getPendingMessages().run(targetId, conversationId);
            }

            @Override
            public void onError() {
                // On failure the queued publishes are discarded; this handler itself changes no
                // stored row.
                int dropped = messaging.getPendingMessages().drop(targetId);
                LPLogger.INSTANCE.warning(TAG, "New conversation request failed; " + dropped + " waiting message(s) not sent");
            }
        });

        SocketManager.getInstance().send(request);
    }

    private void publishToNewConversation(String conversationId) {
        publish(conversationId, conversationId);
    }

    /**
     * Stores the consumer's message as pending (a resend only puts the stored one back to pending).
     */
    protected void saveMessage(String dialogId, boolean resend) {
        // A resend wraps its one id in a list for the bulk state update instead of adding a row,
        // so no second row appears.
        if (resend) {
            java.util.ArrayList<String> ids = new java.util.ArrayList<>();
            ids.add(eventId);
            messaging.messageManager.updateMessagesState(ids, Message.MessageState.PENDING);
            return;
        }
        // The stored row keeps the display text while createRequest sends getText(), so the two
        // can differ. The author is the consumer's contact value and the time is the device clock
        // in milliseconds.
        Message chatMessage = new Message(messaging.getContactValue(brandId), message.getDisplayText(), System.currentTimeMillis(),
                dialogId, eventId, Message.MessageType.CONSUMER, Message.MessageState.PENDING, EncryptionVersion.NONE);
        if (metadata != null) {
            chatMessage.setMetadata(metadata.toString());
        }
        messaging.messageManager.addMessage(chatMessage, true).execute();
    }

    protected void publish(String conversationId, String dialogId) {
        SendMessageRequest request = createRequest(messaging, eventId, targetId, brandId, dialogId, conversationId);
        LPLogger.INSTANCE.debug(TAG, "Publishing message " + eventId + " to conversation " + conversationId);
        SocketManager.getInstance().send(request);
    }

    @NonNull
    protected SendMessageRequest createRequest(MessagingManager messaging, String eventId, String targetId, String brandId, String dialogId, String conversationId) {
        SendMessageRequest request = new SendMessageRequest(messaging, eventId, targetId, brandId, dialogId, conversationId);
        request.setTextPayload(message.getText());
        if (metadata != null) {
            // The metadata's JSON array goes with the request as its delivery-status info, wrapped
            // in a participant list.
            request.setDeliveryStatusInfo(new ParticipantList(metadata.getMetadata()));
        }
        return request;
    }
}
