package rest.com.rest.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Intercepts events when the network goes away or comes back.
 * <p>
 * Usage: In any activity override <code>onResume</code> and <code>onPause</code> to register and deregister this
 * receiver respectively.
 * <p>
 * <code>
 * protected void onResume() {
 * super.onResume();
 * registerReceiver(connectionListener, connectionFilter);
 * }
 * </code>
 * <p>
 * <code>
 * protected void onPause() {
 * super.onPause();
 * unregisterReceiver(connectionListener);
 * }
 * </code>
 * <p>
 * Subclasses implement the callbacks:
 * <p>
 * <code> public void onConnectionLost() {...} public void onConnectionGained {...} </code>
 */
public abstract class NetworkBroadcastReceiver extends BroadcastReceiver {

    /**
     * true means the connection was lost.
     */
    private void sendConnectionEvent(boolean noConnectivity) {
        if (noConnectivity) {
            onConnectionLost();

        } else {
            onConnectionGained();
        }
    }

    /**
     * Both branches require non-null extras. Any other action, or an action that does not match
     * the running API level, is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle extras = intent.getExtras();

        // For pre Lollipop API versions
        if (intent.getExtras() != null && Build.VERSION.SDK_INT < 21 && TextUtils.equals(intent.getAction(),
                ConnectivityManager.CONNECTIVITY_ACTION)) {

            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // A connection that is still being set up counts as gained.
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
                sendConnectionEvent(false);
            } else {
                sendConnectionEvent(true);
            }
        }

        // Lollipop specific handling
        if (intent.getExtras() != null && Build.VERSION.SDK_INT >= 21 && TextUtils.equals(intent.getAction(),
                "com.rest.CONNECTIVITY_ACTION_LOLLIPOP")) {

            // A missing extra reads as false, so this is reported as a gained connection.
            boolean noConnectivity = extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            sendConnectionEvent(noConnectivity);
        }
    }

    protected abstract void onConnectionLost();

    protected abstract void onConnectionGained();

}
