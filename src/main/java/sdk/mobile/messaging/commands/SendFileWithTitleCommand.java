/*
 * Gets the messaging manager from the global holder, then the target's conversation and the
 * uploaded file's row by its id, and sends one file request over the shared socket with a fresh
 * random event id. A missing file, or a missing or closed conversation, stops it with a warning.
 * The url and state given to the constructor appear only in log text.
 */
package sdk.mobile.messaging.commands;

import androidx.annotation.Nullable;

import com.evdedex.infra.SocketManager;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.FileAttachment;
import com.evdedex.messaging.model.Message;

import java.util.UUID;

import app.messaging.request.SendFileRequest;
import d.e.messaging.MessagingManager;
import d.e.messaging.SdkHolder;
import sdk.mobile.api.model.metadata.MessagingMetadata;

/**
 * Publishes a file the consumer already uploaded (stored under its file row) as a hosted-file
 * message with a title, into the open conversation of the target.
 */
public class SendFileWithTitleCommand {

    private static final String TAG = "SendFileWithTitleCommand";

    private final String url;
    private final String brandId;
    private final String targetId;
    private final String title;
    private final int fileRowId;
    private final Message.MessageState state;
    @Nullable
    private final MessagingMetadata metadata;

    public SendFileWithTitleCommand(String url, String brandId, String targetId, String title, int fileRowId, Message.MessageState state, @Nullable MessagingMetadata metadata) {
        this.url = url;
        this.brandId = brandId;
        this.targetId = targetId;
        this.title = title;
        this.fileRowId = fileRowId;
        this.state = state;
        this.metadata = metadata;
    }

    public void execute() {
        MessagingManager messaging = SdkHolder.getInstance().getConnector();
        Conversation conversation = messaging.conversationManager.getConversation(targetId);
        FileAttachment file = messaging.fileManager.findFileById(fileRowId);
        if (conversation == null || !conversation.isOpen() || file == null) {
            LPLogger.INSTANCE.warning(TAG, "No open conversation or no file " + fileRowId + "; file not sent (" + state + ")");
            return;
        }
        String conversationId = conversation.getConversationId();
        // The conversation id fills both id slots because, as elsewhere in these commands, the
        // main dialog carries the conversation's id.
        SendFileRequest request = new SendFileRequest(messaging, UUID.randomUUID().toString(), targetId, brandId, conversationId, conversationId);
        // Without metadata the title is sent again in the last slot; with metadata, the text of
        // its JSON array goes there instead.
        request.setFileDetails(file.getSwiftPath(), title, file.getFileType(), metadata == null ? title : metadata.toString());
        LPLogger.INSTANCE.debug(TAG, "Sending file " + fileRowId + " over " + url);
        SocketManager.getInstance().send(request);
    }
}
