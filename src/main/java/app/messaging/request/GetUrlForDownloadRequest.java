/*
 * Asks for a download URL for one file id and relies on the base class to handle the URL reply and
 * call the listener.
 */
package app.messaging.request;

import messaging.conversation.FileUrlListener;
import app.requests.GenerateUrlForDownloadRequest;
import d.e.messaging.MessagingManager;

/**
 * Request for getting file URL for download
 */
public class GetUrlForDownloadRequest extends BaseGetUrlRequest {

    private String fileId;

    public GetUrlForDownloadRequest(MessagingManager messagingManager, String requestId, String fileId, FileUrlListener urlListener) {
        super(messagingManager, requestId, urlListener);
        this.fileId = fileId;
    }

    @Override
    protected String getRequest() {
        // Only the file id goes into the request body; the result comes back through the base
        // listener.
        return new GenerateUrlForDownloadRequest(fileId).toRequestString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return "GetUrlForDownloadRequest";
    }
}
