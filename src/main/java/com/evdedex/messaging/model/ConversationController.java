package com.evdedex.messaging.model;

/**
 * Receives the argument an ArgumentTask carries when the task runs.
 */
public interface ConversationController {
    void processArgument(String argument);
}
