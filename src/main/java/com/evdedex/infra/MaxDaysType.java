package com.evdedex.infra;

/**
 * Which date of a conversation the "max days" history limit counts from.
 */
public enum MaxDaysType {
    startConversationDate,
    endConversationDate
}
