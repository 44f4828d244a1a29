package d.e.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.infra.utils.c0;
import com.evdedex.messaging.model.i4;

import d.e.messaging.MessagingManager;

public class SendDocumentCommand extends SendFileCommand {

    private String mimeType;

    public SendDocumentCommand(MessagingManager connector, String conversationId, String messageId,
                               String token, String filePath, String filename, String contentType,
                               c0 fileContext, String mimeType) {
        super(connector, conversationId, messageId, token, filePath, filename, contentType, fileContext);
        this.mimeType = mimeType;
    }

    @Override
    public void onUploaded(String url, String id, String path) {
        // This runs after super.onUploaded, so this value is the payload that stays. For example,
        // mimeType application/pdf yields data:application/pdf;base64, followed by path.
        super.onUploaded(url, id, path);
        this.payload = "data:" + mimeType + ";base64," + path;
    }

    @NonNull
    @Override
    protected i4.c_2 getAttachmentKind(c0 fileContext) {
        return i4.c_2.CONSUMER_DOCUMENT;
    }
}
