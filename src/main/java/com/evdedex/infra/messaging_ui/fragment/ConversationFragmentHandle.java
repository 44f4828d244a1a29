package com.evdedex.infra.messaging_ui.fragment;

/**
 * Handle of a shown conversation screen, given to its host through {@link ConversationFragmentCallbacks}.
 */
public interface ConversationFragmentHandle {

    /**
     * Skip: dismisses the quick replies waiting for an answer, so the consumer types freely.
     */
    void skipQuickReplies();
}
