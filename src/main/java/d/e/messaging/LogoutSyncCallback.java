/*
 * Passes the end of a sync on to a wrapped listener, then starts a conversation sync using the
 * brand, app and options held by the session callback; failures go straight to the listener.
 */
package d.e.messaging;

import com.evdedex.infra.listeners.sync.SyncListener;

class LogoutSyncCallback implements SyncListener {

    final SyncListener listener;
    final LogoutSessionCallback sessionCallback;

    LogoutSyncCallback(LogoutSessionCallback sessionCallback, SyncListener listener) {
        this.sessionCallback = sessionCallback;
        this.listener = listener;
    }

    /**
     * In silent mode the listener hears done at once. Otherwise it hears only when
     * syncConversation finishes, through LogoutSyncResultCallback.
     */
    @Override
    public void onDone() {
        if (sessionCallback.isSilent) {
            listener.onDone();
        }

        // This runs whether or not the listener was already told, so silent mode still syncs.
        sessionCallback.manager.syncConversation(sessionCallback.conversationInfo.getBrandId(), sessionCallback.conversationInfo.getAppId(), sessionCallback.syncOptions, new LogoutSyncResultCallback(LogoutSyncCallback.this), true);
    }

    @Override
    public void onFailed(Exception e) {
        listener.onFailed(e);
    }
}
