/*
 * Wraps the cleanup listener during logout. When the delegate's cleanup finishes, onDone passes
 * the original listener to the manager's cleanupSession through the owning session callback.
 */
package d.e.messaging;

import com.evdedex.infra.listeners.cleanup.CleanupListener;

class LogoutCleanupCallback implements CleanupListener {

    final LogoutSessionCallback sessionCallback;
    final CleanupListener listener;

    LogoutCleanupCallback(LogoutSessionCallback sessionCallback, CleanupListener listener) {
        this.sessionCallback = sessionCallback;
        this.listener = listener;
    }

    /**
     * cleanupSession notifies the wrapped listener once connection cleanup finishes.
     */
    @Override
    public void onDone() {
        sessionCallback.manager.cleanupSession(listener);
    }
}
