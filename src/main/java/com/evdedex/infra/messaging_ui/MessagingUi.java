/*
 * Holds one process-wide instance that wires the UI layer to the messaging layer held by
 * SdkHolder. initialize connects with the app context and records the params, then sets the
 * initialized flag from the outcome. logout runs the messaging layer's logout and clears both on
 * success. Conversation screens come from ConversationFragment, whatever these flags say. Both
 * flows build the same ConversationInfo from the params' brand id and app name.
 */
package com.evdedex.infra.messaging_ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.SyncOptions;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.callback.ResultCallback;
import com.evdedex.infra.callbacks.BaseSessionCallback;
import com.evdedex.infra.callbacks.InitCallback;
import com.evdedex.infra.hooks.ErrorCallback;
import com.evdedex.infra.hooks.LogoutErrorCallback;
import com.evdedex.infra.listeners.cleanup.CleanupListener;
import com.evdedex.infra.listeners.sync.SyncListener;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment;

import d.e.messaging.ConversationInfo;
import d.e.messaging.SdkHolder;

/**
 * The UI layer's singleton: starts the messaging layer, hands out the conversation screen and
 * logs out.
 */
public class MessagingUi {
    private static final String TAG = "MessagingUi";
    /**
     * Volatile with a double-checked lock, so concurrent first calls still create one instance.
     */
    private static volatile MessagingUi instance;

    private volatile MessagingUiInitParams initParams;
    /**
     * Set only by the connect and logout callbacks, so it stays false until connect reports
     * success.
     */
    private volatile boolean initialized;

    public static MessagingUi getInstance() {
        if (instance == null) {
            synchronized (MessagingUi.class) {
                if (instance == null) {
                    instance = new MessagingUi();
                }
            }
        }
        return instance;
    }

    /**
     * A new conversation screen for the account.
     */
    public Fragment getConversationFragment(String accountId, LPAuthenticationParams authParams, ConversationViewParams params) {
        return ConversationFragment.newInstance(accountId, authParams, params);
    }

    /**
     * The parameters of the last initialisation, null before one.
     */
    public MessagingUiInitParams getInitParams() {
        return initParams;
    }

    /**
     * Starts the messaging layer for the account; the init properties' callback hears the
     * outcome.
     */
    public void initialize(Context context, final MessagingUiInitParams params) {
        // Stored before connecting, so getInitParams returns these params while the outcome is
        // pending and after a failure.
        initParams = params;
        // Only the application context is passed down, so no activity is held by the messaging
        // layer.
        final Context appContext = context.getApplicationContext();
        SdkHolder.getInstance().connect(appContext, conversationInfo(params), new InitCallback() {
            @Override
            public ErrorCallback getErrorCallback() {
                return new ErrorCallback() {
                    @Override
                    public void onError(Exception e) {
                        LPLogger.INSTANCE.warning(TAG, "init failed: " + e.getMessage());
                        // A failed re-initialisation also clears a flag left true by an earlier
                        // success.
                        initialized = false;
                        // The app's init callback is optional; when it is absent, only the log
                        // records the outcome.
                        if (params.getInitProperties().getInitCallback() != null) {
                            params.getInitProperties().getInitCallback().onInitFailed(e);
                        }
                    }
                };
            }

            @Override
            public void onInitSucceed() {
                initialized = true;
                if (params.getInitProperties().getInitCallback() != null) {
                    params.getInitProperties().getInitCallback().onInitSucceed();
                }
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Logs out and wipes the local chat data; the callback hears the outcome.
     */
    public void logout(Context context, MessagingUiInitParams params, boolean userInitiated, SyncOptions options, final ResultCallback callback) {
        // Logout goes through SdkHolder.initialize, whose session callback drives the logout steps
        // below.
        SdkHolder.getInstance().initialize(context.getApplicationContext(), conversationInfo(params), userInitiated, options, new BaseSessionCallback() {
            @Override
            public LogoutErrorCallback getErrorCallback() {
                return new LogoutErrorCallback() {
                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                };
            }

            // Nothing is done on the init step of this flow.
            @Override
            public void onInitSucceed() {
            }

            @Override
            public void onLogoutStarted(SyncListener listener) {
                // Logout proceeds at once, with no sync work done first.
                listener.onDone();
            }

            @Override
            public void onCleanupRequested(CleanupListener listener) {
                // Cleanup is confirmed at once, with no extra local work here.
                listener.onDone();
            }

            @Override
            public void onLogoutSucceed() {
                // Only a successful logout resets the state; on error, both the flag and the
                // params stay as they were.
                initialized = false;
                initParams = null;
                callback.onSuccess();
            }
        });
    }

    private static ConversationInfo conversationInfo(MessagingUiInitParams params) {
        // Built fresh from the params for each flow; the brand id fills both the first and third
        // arguments, and the last is null.
        return new ConversationInfo(params.getAccountId(), params.getAppName(), params.getAccountId(), null);
    }
}
