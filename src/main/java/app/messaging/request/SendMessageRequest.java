/*
 * Builds one outgoing publish-event request for the messaging socket and tracks it until it
 * settles. The constructor looks up the connection URL by name and stores the ids and the token.
 * The setters can then change the content type, token, client id, delivery status info and payload
 * before getRequest turns them into a PublishEventRequest string. getRequest marks the request id
 * as pending in the status tracker. The response handler removes that entry again, either when a
 * response arrives or when the socket closes. On a response, the returned sequence is written to
 * the event and to the dialog, and the conversation's timer is restarted.
 */
package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import androidx.annotation.Nullable;

import d.e.messaging.MessagingManager;
import app.requests.NamedRequest;
import app.requests.PublishEventRequest;
import app.requests.PublishEventRequest.EventType;
import app.requests.PublishEventRequest.PublishEventResponse;

import com.evdedex.infra.SocketResponseHandler;
import com.evdedex.messaging.model.Conversation;

import messaging.conversation.model.ContentType;
import messaging.conversation.model.ParticipantList;
import messaging.publish.MessageBody;
import messaging.publish.TextPublishMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * By default it sends a content event with plain-text content. Subclasses assign the protected
 * payload and call setContentType to send other kinds of content.
 */
public class SendMessageRequest extends NamedRequest<PublishEventResponse, SendMessageRequest>
{
    private MessagingManager messagingManager;
    private String clientId;
    private String accessToken;
    private EventType eventType = EventType.ContentEvent;
    private ContentType contentType = ContentType.text_plain;
    /**
     * Stays null until setTextPayload or a subclass assigns it. getRequest passes it on as it is.
     */
    protected MessageBody payload;
    private final String conversationId;
    private final String eventId;
    /**
     * Null unless setDeliveryStatusInfo is called; it goes into PublishEventRequest unchanged.
     */
    private ParticipantList deliveryStatusInfo = null;

    public SendMessageRequest(MessagingManager messagingManager, String eventId, String conversationId, String name, String clientId, String accessToken)
    {
        // The URL is resolved through the data store inside the super call, which has to run
        // before any field is set.
        super(messagingManager.dataStore.getConnectionUrl(name));
        this.messagingManager = messagingManager;
        this.clientId = clientId;
        this.accessToken = accessToken;
        this.conversationId = conversationId;
        this.eventId = eventId;
    }

    @Override
    protected String getRequest()
    {
        // Tracked as pending until its response (or the socket's loss) removes it.
        messagingManager.messageManager.statusTracker.addPending((int) getRequestId());
        // The same request id tags the wire message and the pending entry added above. The (int)
        // cast matches the one used by both removePending calls, so the entries line up.
        return new PublishEventRequest(clientId, accessToken, payload, eventType, contentType, eventId, deliveryStatusInfo).toRequestString(getRequestId());
    }

    @Override
    protected SocketResponseHandler<PublishEventResponse, SendMessageRequest> getResponseHandler()
    {
        return new SocketResponseHandler<PublishEventResponse, SendMessageRequest>()
        {
            @Override
            protected boolean handle(final PublishEventResponse response)
            {
                // The sequence number the server returns for the published event; both updates
                // below use it.
                final int sequence = response.getPayload().sequence;

                LPLogger.INSTANCE.info("SendMessageRequest", "Got send message response eventId = " + eventId + ", with sequence = " + sequence);

                // Records the sequence on the event this request published, keyed by the eventId
                // given at construction.
                messagingManager.messageManager.updateEventSequence(eventId, sequence);

                // Update sequence of conversation
                messagingManager.dialogManager.updateSequence(clientId, sequence);

                // remove message from pending messages
                messagingManager.messageManager.statusTracker.removePending((int) SendMessageRequest.this.getRequestId());

                // The consumer spoke: the conversation's time-to-respond timer starts again.
                Conversation conversation = messagingManager.conversationManager.getConversationById(conversationId);
                // A conversation that cannot be found only skips the timer restart; the sequence
                // updates and the pending removal have already happened.
                if (conversation != null) {
                    messagingManager.conversationManager.startConversationTimer(conversation.getTargetId());
                }

                return true;
            }

            @Override
            protected PublishEventResponse parse(JSONObject jsonObject) throws JSONException
            {
                return new PublishEventResponse(jsonObject);
            }

            @Override
            protected void onSocketClosed()
            {
                super.onSocketClosed();
                LPLogger.INSTANCE.info("SendMessageRequest", SendMessageRequest.this.getRequestId() + ": Request lost (socket closed) for send message request.");
                // No response will come once the socket is gone, so the pending entry is dropped
                // here as well as in handle.
                messagingManager.messageManager.statusTracker.removePending((int) SendMessageRequest.this.getRequestId());
            }

            @Override
            public String getMessageType()
            {
                return "ms.PublishEventResponse";
            }
        };
    }

    public String getEventId()
    {
        return eventId;
    }

    /**
     * Returns this so calls can be chained, like setAccessToken and setClientId.
     */
    public SendMessageRequest setContentType(ContentType contentType)
    {
        this.contentType = contentType;
        return this;
    }

    public SendMessageRequest setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
        return this;
    }

    public SendMessageRequest setClientId(String clientId)
    {
        this.clientId = clientId;
        return this;
    }

    /**
     * Accepts null, which clears the info; in that case the debug log prints "null" instead of
     * describing the participants.
     */
    public void setDeliveryStatusInfo(@Nullable ParticipantList deliveryStatusInfo)
    {
        LPLogger.INSTANCE.debug("SendMessageRequest", "setInfo: Adding DeliveryStatusUpdateInfo with metadata: " + (deliveryStatusInfo == null ? "null" : LPLogger.INSTANCE.describe(deliveryStatusInfo.getParticipants())));
        this.deliveryStatusInfo = deliveryStatusInfo;
    }

    /**
     * Replaces any earlier payload, including one set by a subclass.
     */
    public void setTextPayload(String text)
    {
        payload = new TextPublishMessage(text);
    }

    @Override
    protected String getRequestName()
    {
        return "SendMessageRequest";
    }
}
