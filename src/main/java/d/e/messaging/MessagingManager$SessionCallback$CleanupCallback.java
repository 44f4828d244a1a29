package d.e.messaging;

import com.evdedex.infra.listeners.cleanup.CleanupListener;

class MessagingManager$SessionCallback$CleanupCallback implements CleanupListener {

    final MessagingManager$SessionCallback sessionCallback;
    final CleanupListener listener;

    MessagingManager$SessionCallback$CleanupCallback(MessagingManager$SessionCallback sessionCallback, CleanupListener listener) {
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
