/*
 * Records a consumer voice message locally. execute looks up the target's conversation and inserts
 * the message row synchronously. It then queues a file row linked to that row id, and finally
 * tells the listener, if one is set. Fields are fixed at construction, and setListener must be
 * called before execute for the outcome to be reported.
 */
package sdk.core.messaging.commands;

import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.FileAttachment;
import com.evdedex.messaging.model.MessagingChatMessage;

import d.e.messaging.MessagingManager;

/**
 * Stores a consumer's voice message (its message row, and its file row pointing at the recording)
 * so the conversation shows it while it is sent. Without an open conversation the message is
 * marked ERROR (it can be resent later).
 */
public class UploadVoiceCommand {

    private static final String TAG = "UploadVoiceCommand";

    public interface Listener {
        void onStored(long messageRowId);

        void onFailed(Throwable e);
    }

    protected final MessagingManager messaging;
    protected final String brandId;
    protected final String targetId;
    protected final String message;
    protected final String dataPath;
    protected final String filePath;
    protected final String eventId;
    protected final String dialogId;
    protected final String mimeType;
    private Listener listener;

    public UploadVoiceCommand(MessagingManager messaging, String brandId, String targetId, String message, String dataPath,
                              String filePath, String eventId, String dialogId, String mimeType) {
        this.messaging = messaging;
        this.brandId = brandId;
        this.targetId = targetId;
        this.message = message;
        this.dataPath = dataPath;
        this.filePath = filePath;
        this.eventId = eventId;
        this.dialogId = dialogId;
        this.mimeType = mimeType;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected String getFileName() {
        // Returns the last path segment, e.g. "a/b/c.m4a" gives "c.m4a"; a path without a slash is
        // returned whole, since lastIndexOf gives -1.
        return filePath == null ? null : filePath.substring(filePath.lastIndexOf('/') + 1);
    }

    public void execute(byte[] content, String thumbnailBase64) {
        Conversation conversation = messaging.conversationManager.getConversation(targetId);
        // Open means a conversation exists for targetId and reports isOpen; this flag decides both
        // the stored state and which listener method runs.
        boolean open = conversation != null && conversation.isOpen();
        MessagingChatMessage voiceMessage = new MessagingChatMessage(messaging.getContactValue(brandId),
                message == null ? "" : message, System.currentTimeMillis(), dialogId, eventId,
                MessagingChatMessage.MessageType.CONSUMER_VOICE,
                open ? MessagingChatMessage.MessageState.PENDING : MessagingChatMessage.MessageState.ERROR,
                EncryptionVersion.NONE);
        voiceMessage.setContentType(mimeType);
        // The insert runs synchronously because its row id is needed to link the file row below.
        long rowId = messaging.messageManager.addMessage(voiceMessage, true).executeSynchronously();
        // The attachment is recorded as m4a, with the recording's path and the optional thumbnail.
        FileAttachment attachment = new FileAttachment(thumbnailBase64, "m4a", filePath, null, rowId);
        messaging.fileManager.insertFileAsync(rowId, attachment).execute();
        LPLogger.INSTANCE.debug(TAG, "voice message " + eventId + " stored (" + content.length + " bytes), row " + rowId);
        if (listener != null) {
            // Only an open conversation counts as stored; otherwise the listener gets a failure
            // even though the message row exists.
            if (open) {
                listener.onStored(rowId);
            } else {
                listener.onFailed(new IllegalStateException("No open conversation"));
            }
        }
    }
}
