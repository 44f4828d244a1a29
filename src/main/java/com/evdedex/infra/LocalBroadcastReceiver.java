/*
 * Wraps a local broadcast receiver that forwards matching intents to a callback. A builder
 * collects actions into an intent filter, and building registers the receiver at once. Every
 * registered inner receiver is also kept in a static set shared by all instances. That set is
 * guarded by synchronizing on it, so unregisterAll can detach all receivers together.
 */
package com.evdedex.infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LocalBroadcastReceiver {
    /**
     * Shared across all instances, and adds and removes happen under its own lock.
     */
    private static final Set<LPBroadcastReceiver> registeredReceivers = new HashSet<>();
    private final ReceiveCallback callback;
    private final IntentFilter intentFilter;
    /**
     * Reflects only this object's own register and unregister calls; unregisterAll does not change
     * it.
     */
    private boolean registered;
    private final LPBroadcastReceiver receiver;

    public class LPBroadcastReceiver extends BroadcastReceiver {
        /**
         * Fetched when the receiver is constructed, so ContextProvider.instance must already be
         * set by then.
         */
        private LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ContextProvider.instance.getApplicationContext());

        public LPBroadcastReceiver() {
        }

        public void register() {
            synchronized (LocalBroadcastReceiver.registeredReceivers) {
                LocalBroadcastReceiver.registeredReceivers.add(this);
            }
            this.localBroadcastManager.registerReceiver(this, LocalBroadcastReceiver.this.intentFilter);
        }

        public void unregister() {
            synchronized (LocalBroadcastReceiver.registeredReceivers) {
                LocalBroadcastReceiver.registeredReceivers.remove(this);
            }
            this.localBroadcastManager.unregisterReceiver(this);
        }

        // Unregisters without touching the shared set; the caller removes the entry itself.
        void unregisterQuietly() {
            // Used from unregisterAll, which removes entries through its iterator. Calling
            // unregister there would change the set during iteration and throw
            // ConcurrentModificationException.
            this.localBroadcastManager.unregisterReceiver(this);
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastReceiver.this.callback.onBroadcast(context, intent);
        }
    }

    public static void unregisterAll() {
        synchronized (registeredReceivers) {
            Iterator<LPBroadcastReceiver> iterator = registeredReceivers.iterator();
            while (iterator.hasNext()) {
                LPBroadcastReceiver receiver = iterator.next();
                // Null entries, if any, are removed from the set without being unregistered.
                if (receiver != null) {
                    receiver.unregisterQuietly();
                }
                iterator.remove();
            }
        }
    }

    public boolean isRegistered() {
        return this.registered;
    }

    public void register() {
        this.registered = true;
        this.receiver.register();
    }

    public void unregister() {
        this.registered = false;
        this.receiver.unregister();
    }

    public interface ReceiveCallback {
        void onBroadcast(Context context, Intent intent);
    }

    private LocalBroadcastReceiver(LocalBroadcastBuilder builder, ReceiveCallback callback) {
        // The builder's filter object is used directly, so building twice from one builder gives
        // both receivers the same filter.
        this.intentFilter = builder.intentFilter;
        this.callback = callback;
        this.receiver = new LPBroadcastReceiver();
        // Registration happens in the constructor, so a built receiver is already active before
        // build returns.
        register();
    }

    public static class LocalBroadcastBuilder {
        private IntentFilter intentFilter = new IntentFilter();

        public LocalBroadcastBuilder addAction(String action) {
            this.intentFilter.addAction(action);
            return this;
        }

        public LocalBroadcastReceiver build(ReceiveCallback callback) {
            return new LocalBroadcastReceiver(this, callback);
        }
    }
}
