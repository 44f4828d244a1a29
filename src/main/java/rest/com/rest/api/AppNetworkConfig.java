package rest.com.rest.api;

import app.config.NetworkConfig;
import app.log.Logger;
import app.trace.Tracer;

/**
 * The app's network settings: network content is enabled, and traces go to the log.
 */
public class AppNetworkConfig implements NetworkConfig, Tracer {

    private static final String TAG = "AppNetworkConfig";

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void record(String name, String value) {
        Logger.debug(TAG, name + ": " + value);
    }
}
