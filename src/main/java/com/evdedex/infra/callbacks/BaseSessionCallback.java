package com.evdedex.infra.callbacks;

import com.evdedex.infra.hooks.LogoutErrorCallback;
import com.evdedex.infra.listeners.cleanup.CleanupListener;
import com.evdedex.infra.listeners.sync.SyncListener;

/**
 * Follows a logout: the SDK is initialised again, logout starts (the listener says when the
 * consumer's data is synced away), cleanup is asked for, and logout succeeds or fails.
 */
public abstract class BaseSessionCallback implements InitCallback {

    @Override
    public abstract LogoutErrorCallback getErrorCallback();

    public abstract void onLogoutSucceed();

    public abstract void onLogoutStarted(SyncListener listener);

    public abstract void onCleanupRequested(CleanupListener listener);
}
