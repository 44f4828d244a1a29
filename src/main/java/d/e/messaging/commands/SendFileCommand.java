package d.e.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.infra.utils.PreparedMessage;
import com.evdedex.messaging.model.Message;

import app.messaging.request.SendFileRequest;
import app.messaging.request.SendMessageRequest;
import d.e.messaging.MessagingManager;
import sdk.mobile.messaging.commands.SendMessageCommand;

/**
 * Sends a file message: the uploader reports the uploaded file through onUploaded, then execute
 * stores and publishes it as a hosted file with the caption as its text.
 */
public abstract class SendFileCommand extends SendMessageCommand {

    protected final String filePath;
    protected final String fileName;
    protected final String contentType;
    protected String payload;

    public SendFileCommand(MessagingManager connector, String eventId, String targetId, String brandId,
                           String filePath, String fileName, String contentType, PreparedMessage caption) {
        super(connector, eventId, targetId, brandId, caption);
        this.filePath = filePath;
        this.fileName = fileName;
        this.contentType = contentType;
    }

    /**
     * The upload is done: url is where the file is hosted.
     */
    public void onUploaded(String url, String id, String path) {
        this.payload = url;
    }

    @NonNull
    protected abstract Message.MessageType getAttachmentKind(PreparedMessage caption);

    @NonNull
    @Override
    protected SendMessageRequest createRequest(MessagingManager connector, String eventId, String targetId, String brandId, String dialogId, String conversationId) {
        SendFileRequest request = new SendFileRequest(connector, eventId, targetId, brandId, dialogId, conversationId);
        request.setFileDetails(payload, fileName, contentType, message.getText());
        return request;
    }
}
