package app.sdk.listeners;

/**
 * Hears the engagement chain's connection to the brand's services.
 */
public interface ConnectionListener {
    void onConnected(String brandId);
}
