package com.evdedex.messaging.model;

import com.evdedex.infra.utils.EncryptionVersion;

/**
 * A message as the store reads it back (MessagingChatMessage under the name the messaging manager
 * uses).
 */
public class Message extends MessagingChatMessage {

    public Message(String originatorId, String text, long timestamp, String dialogId, String eventId,
                   MessageType messageType, MessageState messageState, EncryptionVersion encryptionVersion) {
        super(originatorId, text, timestamp, dialogId, eventId, messageType, messageState, encryptionVersion);
    }
}
