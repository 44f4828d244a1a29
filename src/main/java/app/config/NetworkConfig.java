package app.config;

/**
 * Network settings of the app, read through the ServiceLocator.
 */
public interface NetworkConfig {
    boolean isEnabled();
}
