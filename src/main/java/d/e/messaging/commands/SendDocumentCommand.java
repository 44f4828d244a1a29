/*
 * Document form of the file-sending command. It tags every attachment as CONSUMER_DOCUMENT,
 * whatever the prepared message holds. After upload it replaces the payload with a data URI built
 * from the stored MIME type.
 */
package d.e.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.infra.utils.PreparedMessage;
import com.evdedex.messaging.model.Message;

import d.e.messaging.MessagingManager;

public class SendDocumentCommand extends SendFileCommand {

    private String mimeType;

    public SendDocumentCommand(MessagingManager connector, String conversationId, String messageId,
                               String token, String filePath, String filename, String contentType,
                               PreparedMessage fileContext, String mimeType) {
        super(connector, conversationId, messageId, token, filePath, filename, contentType, fileContext);
        this.mimeType = mimeType;
    }

    @Override
    public void onUploaded(String url, String id, String path) {
        super.onUploaded(url, id, path);
        // Runs after the parent's handling, so this payload replaces whatever the parent set. For
        // example, mimeType "application/pdf" and path "abc" give
        // "data:application/pdf;base64,abc".
        this.payload = "data:" + mimeType + ";base64," + path;
    }

    @NonNull
    @Override
    protected Message.MessageType getAttachmentKind(PreparedMessage fileContext) {
        return Message.MessageType.CONSUMER_DOCUMENT;
    }
}
