/*
 * Extends the infra chat message with a message type, delivery state, encryption version,
 * free-form metadata and a local row id, and always passes protocol version 1 to the base class.
 * Direction is not stored. It is worked out from the current type each time it is asked for, so
 * changing the type with setMessageType also changes the direction. getMessage and getMimeType
 * only forward to the base class's text and content type.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.model.ChatMessage;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.ProtocolVersion;

/**
 * A message row of the local store: the chat message plus its type, delivery state, metadata and
 * row id. The store keeps it in the "messages" table.
 */
public class MessagingChatMessage extends ChatMessage {

    /**
     * isConsumer tests for the CONSUMER name prefix, so a new consumer type must keep that prefix
     * and no other type may start with it.
     */
    public enum MessageType {
        CONSUMER, CONSUMER_MASKED, CONSUMER_URL, CONSUMER_URL_MASKED, CONSUMER_IMAGE, CONSUMER_DOCUMENT,
        CONSUMER_VOICE, CONSUMER_FORM, CONSUMER_STRUCTURED_CONTENT,
        AGENT, AGENT_URL, AGENT_MARKDOWN_HYPERLINK, AGENT_IMAGE, AGENT_DOCUMENT, AGENT_VOICE, AGENT_FORM,
        AGENT_STRUCTURED_CONTENT, AGENT_QUICK_REPLIES, AGENT_IS_TYPING_INDICATOR,
        SYSTEM_RESOLVED, SYSTEM_DIALOG_RESOLVED, SYSTEM_MASKED, BRAND, CONTROLLER_SYSTEM, COBROWSE,
        UNREAD_INDICATOR, LOADING, DATE_HEADER;

        /**
         * Only the two masked consumer types count here; SYSTEM_MASKED does not, and a null type
         * gives false.
         */
        public static boolean isConsumerMaskedMessage(MessageType type) {
            return type == CONSUMER_MASKED || type == CONSUMER_URL_MASKED;
        }

        public boolean isConsumer() {
            // For example, CONSUMER_VOICE gives true, while AGENT_VOICE and BRAND give false.
            return name().startsWith("CONSUMER");
        }
    }

    public enum MessageState {
        PENDING, QUEUED, SENT, RECEIVED, READ, ACCEPT, ERROR, SUBMITTED, EXPIRED, REJECTED, OFFLINE
    }

    public enum MessageDirection {
        INCOMING, OUTGOING
    }

    private MessageType messageType;
    private MessageState messageState;
    private EncryptionVersion encryptionVersion;
    private String metadata;
    /**
     * Stays -1 until setLocalId gives the message its row id.
     */
    private long localId = -1;

    public MessagingChatMessage(String originatorId, String text, long timestamp, String dialogId, String eventId,
                                MessageType messageType, MessageState messageState, EncryptionVersion encryptionVersion) {
        // The protocol version is fixed here; callers cannot choose it.
        super(originatorId, text, timestamp, dialogId, eventId, ProtocolVersion.VERSION_1);
        this.messageType = messageType;
        this.messageState = messageState;
        this.encryptionVersion = encryptionVersion;
    }

    public String getMessage() {
        return getText();
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageState getMessageState() {
        return messageState;
    }

    public void setMessageState(MessageState messageState) {
        this.messageState = messageState;
    }

    public MessageDirection getMessageDirection() {
        // A null type counts as INCOMING. For example, CONSUMER_IMAGE gives OUTGOING and
        // SYSTEM_RESOLVED gives INCOMING.
        return messageType != null && messageType.isConsumer() ? MessageDirection.OUTGOING : MessageDirection.INCOMING;
    }

    public EncryptionVersion getEncryptionVersion() {
        return encryptionVersion;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getMimeType() {
        return getContentType();
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }
}
