/*
 * Lists the three kinds of attachment a conversation can carry.
 */
package com.evdedex.api.sdk;

public enum AttachmentType {
    PHOTO_SHARING,
    DOCUMENT_SHARING,
    VOICE_RECORDING
}
