package com.evdedex.infra.messaging_ui.fragment;

/**
 * Callbacks from the conversation screen to the activity that hosts it.
 */
public interface ConversationFragmentCallbacks {

    /** The screen's view was created; its handle. */
    void onConversationViewCreated(ConversationFragmentHandle handle);

    /** The assigned agent's name changed (null when no agent is assigned). */
    void onAgentDetailsChanged(String agentName);

    /** The agent started or stopped typing, with the agent's name. */
    void onAgentTyping(boolean isTyping, String agentName);

    /** The conversation was marked urgent (true) or normal (false), with its id. */
    void onConversationMarkedAsUrgent(boolean isUrgent, String conversationId);

    /** The connection to the chat server opened or closed. */
    void onConnectionChanged(boolean isConnected);

    /** Off-hours started or ended. */
    void onOfflineHoursChanged(boolean isOffHours);

    /** A conversation is open (true) or was resolved (false). */
    void onConversationOpenChanged(boolean isOpen);

    /** The consumer's message input can send (true) or not (false). */
    void onSendEnabledChanged(boolean canSend);

    /** An error to show, with its title and text. */
    void onError(String title, String message);

    /** Quick replies wait for an answer (true) and can be skipped through the handle, or not (false). */
    void onQuickRepliesPendingChanged(boolean canSkip, ConversationFragmentHandle skipHandler);
}
