/*
 * Asks for an upload URL for a file described by name and size; the reply reaches the listener
 * through the base class's handler.
 */
package app.messaging.request;

import messaging.conversation.FileUrlListener;
import app.requests.GenerateUrlForUploadRequest;
import d.e.messaging.MessagingManager;

/**
 * Request for getting file URL for upload
 */
public class GetUrlForUploadRequest extends BaseGetUrlRequest {

    private String fileName;
    private int fileSize;

    public GetUrlForUploadRequest(MessagingManager messagingManager, String requestId, int fileSize, String fileName, FileUrlListener urlListener) {
        super(messagingManager, requestId, urlListener);
        this.fileSize = fileSize;
        this.fileName = fileName;
    }

    @Override
    protected String getRequest() {
        // Name comes before size here, the reverse of the constructor's parameter order, so keep
        // the two in step when changing either.
        return new GenerateUrlForUploadRequest(fileName, fileSize).toRequestString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return "GetUrlForUploadRequest";
    }
}
