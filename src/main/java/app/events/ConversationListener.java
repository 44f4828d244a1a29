package app.events;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.messaging.model.AgentData;

import chat.conversation.CloseReason;
import d.e.messaging.ConnectionFailure;
import d.e.messaging.ConnectionStage;

/**
 * Receives conversation events. All methods are abstract, so an implementor must define every one.
 * Extend NoOpConversationListener to override only a few, or DefaultConversationListener, which
 * still leaves most of them abstract.
 */
public interface ConversationListener {

    /**
     * Use for error handling
     */
    @Deprecated
    void onTaskError(ConnectionStage stage, String error);

    /**
     * These three have no parameters, so a receiver learns only that the event happened. Each has
     * a matching broadcast action in EventBroadcaster.
     */
    void onTokenExpired();
    void onUnauthenticatedUserExpired();
    void onConversationFragmentClosed();

    /**
     * Notifies the listener that the agent is typing
     *
     * @param isTyping whether the agent is currently typing or not
     */
    void onAgentTyping(boolean isTyping);

    /**
     * Notifies the listener regarding the agent details
     *
     * @param agentData the current agent details.
     */
    void onAgentDetailsChanged(AgentData agentData);

    /**
     * Notifies the listeners regarding the current connection status
     *
     * @param isConnected true if the connection is on, false otherwise
     */
    void onConnectionChanged(boolean isConnected);

    /**
     * Notifies the listener that the conversation was resolved
     *
     * @param conversationData the data of the conversation that was resolved
     */
    void onConversationResolved(LPConversationData conversationData);

    /**
     * Notifies the listener that the conversation ahs started
     *
     * @param conversationData the data of the conversation that was started
     */
    void onConversationStarted(LPConversationData conversationData);

    /**
     * Notifies the listener about the current state of the offline hours
     *
     * @param isOfflineHoursOn true if of offline hours queue is on, false otherwise
     */
    void onOfflineHoursChanged(boolean isOfflineHoursOn);

    /**
     * Notifies the listener that the current agent has left the chat
     */
    @Deprecated
    void onAgentLeft();

    /**
     * Notifies the listeners that the current conversation was marked normal after being urgent
     */
    @Deprecated
    void onConversationMarkedNormal();

    /**
     * Notifies the listeners that the current conversation was marked urgent
     */
    void onConversationMarkedUrgent();

    /**
     * Notifies the listeners that the current conversation was closed
     * The listeners could use the parameters in order to let the user know
     * why the conversation was closed
     *
     * @param reason the reason that the conversation was closed
     */
    @Deprecated
    void onConversationMessage(CloseReason reason);

    /**
     * Notifies the listeners that an error occured
     *
     * @param errorMessage the error message
     */
    void onErrorMessage(String errorMessage);

    /**
     * Notifies the listeners on an avatar tap event.
     *
     * @param agentData An {@link AgentData} object containing details about the agent the user tapped
     */
    void onAgentAvatarTapped(AgentData agentData);

    /**
     * Takes no parameters, unlike the deprecated onConversationMessage(CloseReason).
     * EventBroadcaster has no matching send method for it.
     */
    void onConversationClosed();

    /**
     * Returns the message's full {@link ConnectionFailure} with the summary type + detailed error message
     *
     * @param type           {@link ConnectionFailure}
     * @param detailedErrorMessage summary and detailed error message
     */
    void onErrorType(ConnectionFailure type, String detailedErrorMessage);

    // region Structured Content

    /**
     * Notifies the listeners on a Structured Content link click event.
     *
     * @param link the relevant link, either internal or external.
     */
    @Deprecated
    void onStructuredContentLinkClicked(String link);

    // endregion

    // region CSAT

    /**
     * Notifies the listeners that the CSAT survey has been submitted.
     */
    void onCsatSubmitted(String conversationId, int starRating);

    /**
     * Notifies the listeners that the CSAT survey has been dismissed.
     */
    void onCsatDismissed();

    /**
     * Notifies the listeners that the CSAT survey has been launched.
     */
    void onCsatLaunched();

    /**
     * Notifies the listeners that the CSAT survey interface was closed via Skip.
     */
    void onCsatSkipped();

    // endregion

    // region Attachments

    /**
     * Notifies the listeners that the user tried to trigger an
     * attachment action but the action was prevented due to lack of permissions
     *
     * @param permissionType the permission that the user tried to trigger
     */
    void onPreventedPermissionAction(com.evdedex.api.sdk.AttachmentType permissionType);

    /**
     * Notifies the listeners that the user denied a permission
     *
     * @param permissionType            the permission that the user denied
     * @param doNotShowAskForPermission true if the user has chosen to deny the permission and never be able to ask for permission again, false otherwise
     */
    void onUserDeniedPermission(com.evdedex.api.sdk.AttachmentType permissionType, boolean doNotShowAskForPermission);

    // endregion

    /**
     * A No-Op implementation of {@link ConversationListener}
     */
    class NoOpConversationListener implements ConversationListener {

        /**
         * Every override below has an empty body. Unlike DefaultConversationListener this class is
         * concrete, so it can be instantiated directly and ignores every event, deprecated ones
         * included.
         */
        @Override
        public void onTaskError(ConnectionStage stage, String error) {
        }

        @Override
        public void onTokenExpired() {
        }

        @Override
        public void onUnauthenticatedUserExpired() {
        }

        @Override
        public void onConversationFragmentClosed() {
        }

        @Override
        public void onAgentTyping(boolean isTyping) {
        }

        @Override
        public void onAgentDetailsChanged(AgentData agentData) {
        }

        @Override
        public void onConnectionChanged(boolean isConnected) {
        }

        @Override
        public void onConversationResolved(LPConversationData conversationData) {
        }

        @Override
        public void onConversationStarted(LPConversationData conversationData) {
        }

        @Override
        public void onOfflineHoursChanged(boolean isOfflineHoursOn) {
        }

        @Override
        @Deprecated
        public void onAgentLeft() {
        }

        @Override
        @Deprecated
        public void onConversationMarkedNormal() {
        }

        @Override
        public void onConversationMarkedUrgent() {
        }

        @Override
        @Deprecated
        public void onConversationMessage(CloseReason reason) {
        }

        @Override
        public void onErrorMessage(String errorMessage) {
        }

        @Override
        public void onAgentAvatarTapped(AgentData agentData) {
        }

        @Override
        public void onConversationClosed() {
        }

        /**
         * Parameter names differ from the interface (type, detailedErrorMessage). Java binds them
         * by position, so only the order must match.
         */
        @Override
        public void onErrorType(ConnectionFailure errorType, String errorMessage) {
        }

        @Override
        @Deprecated
        public void onStructuredContentLinkClicked(String link) {
        }

        /**
         * starRating arrives as a primitive int here, while EventBroadcaster.sendCsatSubmitted
         * takes a boxed Integer that may be null.
         */
        @Override
        public void onCsatSubmitted(String conversationId, int starRating) {

        }

        @Override
        public void onCsatDismissed() {

        }

        @Override
        public void onCsatLaunched() {

        }

        @Override
        public void onCsatSkipped() {

        }

        @Override
        public void onPreventedPermissionAction(com.evdedex.api.sdk.AttachmentType permissionType) {
            // No op
        }

        /**
         * doNotShowAgain is the interface's doNotShowAskForPermission: true when the user chose
         * never to be asked again.
         */
        @Override
        public void onUserDeniedPermission(com.evdedex.api.sdk.AttachmentType permissionType, boolean doNotShowAgain) {
            // No op
        }
    }
}
