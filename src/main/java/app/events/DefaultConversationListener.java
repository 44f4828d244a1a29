/*
 * Partial base for ConversationListener that gives empty bodies to token expiry, the deprecated
 * agent-left, marked-normal and close-reason callbacks, marked-urgent, error message and error
 * type, CSAT submitted, dismissed and launched, and both permission callbacks. Because the class
 * is abstract, a subclass must still implement the rest itself: task error, unauthenticated
 * expiry, fragment closed, typing, agent details, connection, conversation started, resolved and
 * closed, offline hours, avatar tap, structured content link and CSAT skipped.
 */
package app.events;

import chat.conversation.CloseReason;
import d.e.messaging.ConnectionFailure;

public abstract class DefaultConversationListener implements ConversationListener {

    @Override
    public void onTokenExpired() {
        // No op
    }

    @Override
    @Deprecated
    public void onAgentLeft() {
        // No op
    }

    @Override
    @Deprecated
    public void onConversationMarkedNormal() {
        // No op
    }

    @Override
    public void onConversationMarkedUrgent() {
        // No op
    }

    @Override
    @Deprecated
    public void onConversationMessage(CloseReason reason) {
        // No op
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        // No op
    }

    @Override
    public void onErrorType(ConnectionFailure errorType, String errorMessage) {
        // No op
    }


    @Override
    public void onCsatSubmitted(String conversationId, int starRating) {
        // No op
    }

    @Override
    public void onCsatDismissed() {
        // No op
    }

    @Override
    public void onCsatLaunched() {
        // No op
    }

    @Override
    public void onPreventedPermissionAction(com.evdedex.api.sdk.AttachmentType permissionType) {
        // No op
    }

    @Override
    public void onUserDeniedPermission(com.evdedex.api.sdk.AttachmentType permissionType, boolean doNotShowAgain) {
        // No op
    }
}
