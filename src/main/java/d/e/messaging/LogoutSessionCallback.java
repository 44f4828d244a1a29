/*
 * Wraps a caller's session callback for the logout flow, forwarding each event to that delegate
 * and adding work around it. On init success the manager is rebuilt before the delegate hears of
 * it. On logout success the delegate is told first, then the brand's stored data and the in-memory
 * state are cleared. Sync and cleanup listeners are wrapped in LogoutSyncCallback and
 * LogoutCleanupCallback, which receive this object so they can read fields such as isSilent.
 */
package d.e.messaging;

import android.content.Context;

import com.evdedex.infra.SyncOptions;
import com.evdedex.infra.callbacks.BaseSessionCallback;
import com.evdedex.infra.hooks.LogoutErrorCallback;
import com.evdedex.infra.listeners.cleanup.CleanupListener;
import com.evdedex.infra.listeners.sync.SyncListener;

class LogoutSessionCallback extends BaseSessionCallback {

    final Context context;
    final MessagingManager manager;
    final BaseSessionCallback delegate;
    final ConversationInfo conversationInfo;
    final boolean isSilent;
    final SyncOptions syncOptions;

    LogoutSessionCallback(MessagingManager manager, Context context, ConversationInfo conversationInfo, BaseSessionCallback session, boolean isSilent, SyncOptions syncOptions) {
        this.manager = manager;
        this.context = context;
        this.conversationInfo = conversationInfo;
        this.delegate = session;
        this.isSilent = isSilent;
        this.syncOptions = syncOptions;
    }

    @Override
    public LogoutErrorCallback getErrorCallback() {
        return delegate.getErrorCallback();
    }

    @Override
    public void onInitSucceed() {
        // initialize has to run before the delegate is told, so the delegate only sees success
        // once the components exist for this conversationInfo.
        manager.initialize(context, conversationInfo);

        delegate.onInitSucceed();
    }

    @Override
    public void onLogoutSucceed() {
        // The delegate is told first; the brand's stored conversations, dialogs and messages are
        // then deleted, and clearAll drops the in-memory state.
        delegate.onLogoutSucceed();

        manager.clearAllConversationData(conversationInfo.getBrandId());

        manager.clearAll();
    }

    @Override
    public void onLogoutStarted(SyncListener listener) {
        delegate.onLogoutStarted(new LogoutSyncCallback(LogoutSessionCallback.this, listener));
    }

    @Override
    public void onCleanupRequested(CleanupListener listener) {
        delegate.onCleanupRequested(new LogoutCleanupCallback(LogoutSessionCallback.this, listener));
    }
}
