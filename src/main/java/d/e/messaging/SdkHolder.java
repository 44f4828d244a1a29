/*
 * Process-wide holder that creates one MessagingManager on first need and sends setup calls to it.
 * getInstance builds the holder with double-checked locking on the class. connect, start and
 * initialize each call ensureConnector first, so whichever of them runs first creates the manager.
 */
package d.e.messaging;

import android.content.Context;

import com.evdedex.infra.SyncOptions;
import com.evdedex.infra.callbacks.BaseSessionCallback;
import com.evdedex.infra.callbacks.InitCallback;

public class SdkHolder {
    protected static SdkHolder instance;
    protected MessagingManager connector;

    protected SdkHolder() {
    }

    public static SdkHolder getInstance() {
        if (instance == null) {
            synchronized (SdkHolder.class) {
                if (instance == null) {
                    instance = new SdkHolder();
                }
            }
        }
        return instance;
    }

    private void ensureConnector() {
        if (connector == null) {
            connector = new MessagingManager();
        }
    }

    public MessagingManager getConnector() {
        return connector;
    }

    public synchronized void connect(Context context, ConversationInfo conversationInfo, InitCallback initListener) {
        ensureConnector();
        connector.init(context, conversationInfo, initListener);
    }

    public void start(Context context, String accountId, String appName) {
        ensureConnector();
        connector.initAnalytics(context, accountId, appName);
    }

    /**
     * Reads the connector without ensureConnector, so it throws NullPointerException if called
     * before connect, start or initialize.
     */
    public boolean isActive() {
        return connector.isSdkInitialized();
    }

    /**
     * Passes all of its arguments straight to the manager's logout.
     */
    public void initialize(Context context, ConversationInfo convInfo, boolean isAgentVisible, SyncOptions options, BaseSessionCallback listener) {
        ensureConnector();
        connector.logout(context, convInfo, isAgentVisible, options, listener);
    }
}
