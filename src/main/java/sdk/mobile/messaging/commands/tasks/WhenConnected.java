package sdk.mobile.messaging.commands.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.atomic.AtomicBoolean;

import d.e.messaging.MessagingManager;

/**
 * Runs a task once the brand's connection is ready: at once when it already is, otherwise when the
 * connection-changed broadcast (sent by the conversation dispatcher) reports it connected.
 */
public final class WhenConnected {

    private WhenConnected() {
    }

    public static void run(final MessagingManager messaging, final String brandId, final Runnable task) {
        final AtomicBoolean done = new AtomicBoolean();
        final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(messaging.getAppContext());
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA", false) && messaging.isReady(brandId)
                        && done.compareAndSet(false, true)) {
                    broadcasts.unregisterReceiver(this);
                    task.run();
                }
            }
        };
        broadcasts.registerReceiver(receiver, new IntentFilter("LP_ON_CONNECTION_CHANGED_INTENT_ACTION"));
        // Checked after registering, so a connection made in between is not missed.
        if (messaging.isReady(brandId) && done.compareAndSet(false, true)) {
            broadcasts.unregisterReceiver(receiver);
            task.run();
        }
    }
}
