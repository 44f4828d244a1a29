/*
 * Sits between event sources and the app's listener. Each public callback either calls the
 * delegate straight away on the caller's thread or posts a private helper to run later. Most
 * helpers then repeat the event through EventBroadcaster with the application context. The helpers
 * read the delegate field when they run, not when the callback arrives, so one setDelegate call
 * redirects both future events and those already posted. A helper may call more than one delegate
 * method, and its name does not say which ones, so read each body before changing it.
 */
package d.e.messaging;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.infra.ContextProvider;
import com.evdedex.messaging.model.AgentData;

import app.events.ConversationListener;
import app.events.EventBroadcaster;
import chat.conversation.CloseReason;

// Forwards listener callbacks to the delegate and broadcasts them; most are posted to the main thread.
public class ConversationDispatcher implements ConversationListener {
    /**
     * Starts as the no-op listener, so callbacks that arrive before setDelegate still have a
     * delegate to call.
     */
    private ConversationListener delegate = new ConversationListener.NoOpConversationListener();
    ConversationDispatcher() {}

    /**
     * Main-thread body of onConversationMarkedUrgent: it forwards to the delegate, then
     * broadcasts.
     */
    private void stopSession() {
        delegate.onConversationMarkedUrgent();
        EventBroadcaster.sendConversationMarkedUrgent(ContextProvider.instance.getApplicationContext());
    }

    /**
     * Main-thread body of onTokenExpired: it forwards to the delegate, then broadcasts.
     */
    private void pauseSession() {
        delegate.onTokenExpired();
        EventBroadcaster.sendTokenExpired(ContextProvider.instance.getApplicationContext());
    }

    /**
     * Main-thread body of onAgentLeft; it calls only the delegate and sends no broadcast.
     */
    private void agentLeft() {
        delegate.onAgentLeft();
    }

    /**
     * Main-thread body of onAgentDetailsChanged; the same agent object goes to the delegate and
     * the broadcast.
     */
    private void notifyAgentChange(AgentData agent) {
        delegate.onAgentDetailsChanged(agent);
        EventBroadcaster.sendAgentDetailsChanged(ContextProvider.instance.getApplicationContext(), agent);
    }

    /**
     * Main-thread body of onConversationResolved. The delegate gets three calls in order:
     * onConversationMarkedNormal, then onConversationMessage with the data's conversation state,
     * then onConversationResolved. Only the resolution is broadcast.
     */
    private void loadConversation(LPConversationData data) {
        delegate.onConversationMarkedNormal();
        delegate.onConversationMessage(data.getConversationState());
        delegate.onConversationResolved(data);
        EventBroadcaster.sendConversationResolved(ContextProvider.instance.getApplicationContext(),data);
    }

    /**
     * Main-thread body of onAgentTyping; it passes the typing flag through unchanged.
     */
    private void setTypingEnabled(boolean enabled) {
        delegate.onAgentTyping(enabled);
        EventBroadcaster.sendAgentTyping(ContextProvider.instance.getApplicationContext(),enabled);
    }

    /**
     * Body of onTaskError, which runs from the application handler.
     */
    private void reportError(ConnectionStage stage, String reason) {
        delegate.onTaskError(stage, reason);
        EventBroadcaster.sendTaskError(ContextProvider.instance.getApplicationContext(),stage,reason);
    }

    /**
     * Main-thread body of onCsatSubmitted. The delegate first gets onStructuredContentLinkClicked
     * with the conversation id, then onCsatSubmitted with the id and the count. Only the second
     * call is broadcast.
     */
    private void setMessageCount(String id, int count) {
        delegate.onStructuredContentLinkClicked(id);
        delegate.onCsatSubmitted(id, count);
        EventBroadcaster.sendCsatSubmitted(ContextProvider.instance.getApplicationContext(), id, count);
    }

    /**
     * Main-thread body of onUserDeniedPermission; it passes the attachment type and the
     * showSettings flag through unchanged.
     */
    private void updateConnection(com.evdedex.api.sdk.AttachmentType type, boolean enabled) {
        delegate.onUserDeniedPermission(type, enabled);
        EventBroadcaster.sendPermissionDenied(ContextProvider.instance.getApplicationContext(), type, enabled);
    }

    private void closeSurvey() {
        delegate.onCsatSkipped();
        EventBroadcaster.sendCsatSkipped(ContextProvider.instance.getApplicationContext());
    }

    /**
     * Main-thread body of onAgentAvatarTapped.
     */
    private void updateAgent(AgentData agent) {
        delegate.onAgentAvatarTapped(agent);
        EventBroadcaster.sendAgentAvatarTapped(ContextProvider.instance.getApplicationContext(), agent);
    }

    /**
     * Main-thread body of onConnectionChanged; the flag is the connection state, passed to the
     * delegate and the broadcast as it is.
     */
    private void setVisitorTyping(boolean typing) {
        delegate.onConnectionChanged(typing);
        EventBroadcaster.sendConnectionChanged(ContextProvider.instance.getApplicationContext(), typing);
    }

    /**
     * Main-thread body of onOfflineHoursChanged; the parameter carries the offline-hours flag.
     */
    private void setConnected(boolean connected) {
        delegate.onOfflineHoursChanged(connected);
        EventBroadcaster.sendOfflineHoursChanged(ContextProvider.instance.getApplicationContext(), connected);
    }

    /**
     * Main-thread body of onPreventedPermissionAction.
     */
    private void setConnectionInfo(com.evdedex.api.sdk.AttachmentType type) {
        delegate.onPreventedPermissionAction(type);
        EventBroadcaster.sendPreventedPermissionAction(ContextProvider.instance.getApplicationContext(), type);
    }

    /**
     * Main-thread body of onConversationFragmentClosed.
     */
    private void leaveConversation() {
        delegate.onConversationFragmentClosed();
        EventBroadcaster.sendConversationFragmentClosed(ContextProvider.instance.getApplicationContext());
    }

    /**
     * Body of onErrorType, which runs from the application handler.
     */
    private void reportConnectionFailure(ConnectionFailure reason, String description) {
        delegate.onErrorType(reason, description);
        EventBroadcaster.sendErrorType(ContextProvider.instance.getApplicationContext(), reason, description);
    }

    /**
     * Main-thread body of onConversationClosed; it calls only the delegate and sends no broadcast.
     */
    private void refreshState() {
        delegate.onConversationClosed();
    }

    /**
     * Main-thread body of onCsatDismissed.
     */
    private void requestSurvey() {
        delegate.onCsatDismissed();
        EventBroadcaster.sendCsatDismissed(ContextProvider.instance.getApplicationContext());
    }

    /**
     * Main-thread body of onCsatLaunched.
     */
    private void fetchLatest() {
        delegate.onCsatLaunched();
        EventBroadcaster.sendCsatLaunched(ContextProvider.instance.getApplicationContext());
    }

    /**
     * Body of onConversationStarted. The delegate gets onUnauthenticatedUserExpired first and then
     * onConversationStarted; only the start is broadcast.
     */
    private void openConversation(LPConversationData loaded) {
        delegate.onUnauthenticatedUserExpired();
        delegate.onConversationStarted(loaded);
        EventBroadcaster.sendConversationStarted(ContextProvider.instance.getApplicationContext(), loaded);
    }

    /**
     * Main-thread body of onErrorMessage; it gives the error text to the delegate without
     * broadcasting it.
     */
    private void setVisitorName(String name) {
        delegate.onErrorMessage(name);
    }

    @Override
    public void onAgentDetailsChanged(AgentData agent) {
        ContextProvider.instance.postOnMainThread(() -> notifyAgentChange(agent));
    }

    @Override
    public void onAgentTyping(boolean isTyping) {
        ContextProvider.instance.postOnMainThread(() -> setTypingEnabled(isTyping));
    }

    @Override
    public void onConversationResolved(LPConversationData data) {
        ContextProvider.instance.postOnMainThread(() -> loadConversation(data));
    }

    /**
     * The deprecated callbacks call the delegate at once on the caller's thread, with no posting
     * and no broadcast.
     */
    @Override
    @Deprecated
    public void onUnauthenticatedUserExpired() {
        delegate.onUnauthenticatedUserExpired();
    }

    @Override
    @Deprecated
    public void onTaskError(ConnectionStage stage, String reason) {
        // This call, onConversationStarted and onErrorType post through the application handler
        // instead of postOnMainThread.
        ContextProvider.instance.getApplicationHandler().post(() -> reportError(stage, reason));
    }

    @Override
    public void onCsatSubmitted(String conversationId, int skipCount) {
        ContextProvider.instance.postOnMainThread(() -> setMessageCount(conversationId, skipCount));
    }

    @Override
    public void onUserDeniedPermission(com.evdedex.api.sdk.AttachmentType type, boolean showSettings) {
        ContextProvider.instance.postOnMainThread(() -> updateConnection(type, showSettings));

    }

    @Override
    public void onCsatSkipped() {
        ContextProvider.instance.postOnMainThread(() -> closeSurvey());
    }

    @Override
    public void onAgentAvatarTapped(AgentData agent) {
        ContextProvider.instance.postOnMainThread(() -> updateAgent(agent));
    }

    @Override
    public void onTokenExpired() {
        ContextProvider.instance.postOnMainThread(() -> pauseSession());
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        ContextProvider.instance.postOnMainThread(() -> setVisitorTyping(isConnected));
    }

    @Override
    public void onOfflineHoursChanged(boolean isOfflineHours) {
        ContextProvider.instance.postOnMainThread(() -> setConnected(isOfflineHours));
    }

    @Override
    public void onPreventedPermissionAction(com.evdedex.api.sdk.AttachmentType type) {
        ContextProvider.instance.postOnMainThread(() -> setConnectionInfo(type));

    }

    @Override
    public void onConversationFragmentClosed() {
        ContextProvider.instance.postOnMainThread(() -> leaveConversation());
    }

    @Override
    public void onConversationStarted(LPConversationData conversationData) {
        ContextProvider.instance.getApplicationHandler().post(() -> openConversation(conversationData));
    }

    /**
     * Takes effect for every later helper run, including tasks already posted but not yet run,
     * because each helper reads this field when it executes.
     */
    public void setDelegate(ConversationListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onErrorType(ConnectionFailure reason, String description) {
        ContextProvider.instance.getApplicationHandler().post(() -> reportConnectionFailure(reason, description));
    }

    @Override
    public void onConversationClosed() {
        ContextProvider.instance.postOnMainThread(() -> refreshState());
    }

    @Override
    @Deprecated
    public void onConversationMarkedNormal() {
        delegate.onConversationMarkedNormal();
    }

    @Override
    public void onConversationMarkedUrgent() {
        ContextProvider.instance.postOnMainThread(() -> stopSession());
    }

    @Override
    @Deprecated
    public void onStructuredContentLinkClicked(String buttonContent) {
        delegate.onStructuredContentLinkClicked(buttonContent);
    }

    @Override
    public void onErrorMessage(String error) {
        ContextProvider.instance.postOnMainThread(() -> setVisitorName(error));
    }

    @Override
    public void onAgentLeft() {
        ContextProvider.instance.postOnMainThread(() -> agentLeft());
    }

    @Override
    @Deprecated
    public void onConversationMessage(CloseReason state) {
        delegate.onConversationMessage(state);
    }

    @Override
    public void onCsatLaunched() {
        ContextProvider.instance.postOnMainThread(() -> fetchLatest());
    }

    @Override
    public void onCsatDismissed() {
        ContextProvider.instance.postOnMainThread(() -> requestSurvey());
    }
}
