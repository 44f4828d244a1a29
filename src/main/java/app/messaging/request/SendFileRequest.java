package app.messaging.request;

import d.e.messaging.MessagingManager;

import messaging.conversation.model.ContentType;
import messaging.publish.FilePublishMessage;

/**
 * This request provides all the necessary data structure to send files
 */
public class SendFileRequest extends SendMessageRequest
{
    // Constructor to define files as desired content type
    public SendFileRequest(MessagingManager messagingManager, String eventId, String conversationId, String name, String clientId, String accessToken)
    {
        super(messagingManager, eventId, conversationId, name, clientId, accessToken);
        // Replaces the plain-text default set by the parent, so the event is published as a hosted
        // file rather than text.
        setContentType(ContentType.hosted_file);
    }

    /**
     * Replaces any earlier payload; it must be called before the payload is built for sending.
     */
    public void setFileDetails(String url, String fileName, String mimeType, String caption)
    {
        payload = new FilePublishMessage(url, fileName, mimeType, caption);
    }

    @Override
    protected String getRequestName()
    {
        return "SendFileRequest";
    }
}
