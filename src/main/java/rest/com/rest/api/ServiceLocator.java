package rest.com.rest.api;

import app.config.NetworkConfig;
import app.log.Logger;
import rest.com.rest.analytics.AnalyticsTracker;
import rest.com.rest.gettingstarted.state.GettingStartedStore;
import rest.com.rest.supermatch.tracking.TrackingReporter;
import rest.com.rest.util.StringProvider;

/**
 * Service locator for the application's external service requirements.
 */
public class ServiceLocator {

    /**
     * Every field starts null, and each getter returns null until its setter has run.
     */
    private static Logger logger;

    private static GettingStartedStore gettingStartedStore;

    private static ApiService apiService;

    private static StringProvider stringProvider;

    private static SuperMatchService superMatchService;

    private static TrackingReporter trackingReporter;

    private static AnalyticsTracker analyticsTracker;

    private static ReviewStatus reviewStatus;

    private static NetworkConfig networkConfig;

    public static Logger getLogger() {
        return logger;
    }

    public static GettingStartedStore getGettingStartedStore() {
        return gettingStartedStore;
    }

    /**
     * Obtain the {@link ApiService} instance.
     * @return The service.
     */
    public static ApiService getApiService() {
        return apiService;
    }

    /**
     * Obtain the string provider.
     * @return A {@link StringProvider} instance.
     */
    public static StringProvider getStringProvider() {
        return stringProvider;
    }

    /**
     * Obtatin the SuperMatchService instance.
     * @return The service instance.
     */
    public static SuperMatchService getSuperMatchService() {
        return superMatchService;
    }

    /**
     * Fetch the {@link TrackingReporter} instance.
     * @return The current reporter instance.
     */
    public static TrackingReporter getTrackingReporter() {
        return trackingReporter;
    }

    public static AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    public static ReviewStatus getReviewStatus() {
        return reviewStatus;
    }

    public static NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    /**
     * Set the {@link Logger} instance to be used for the application.
     * @param logger The new logger to be used.
     */
    public static void setLogger(Logger logger) {
        // Replaces any earlier logger; passing null clears it, and getLogger then returns null.
        // Every setter below follows the same replace-or-clear rule.
        ServiceLocator.logger = logger;
    }

    public static void setGettingStartedStore(final GettingStartedStore store) {
        gettingStartedStore = store;
    }

    /**
     * Set the {@link ApiService} instance.
     * @param apiService A new ApiService instance.
     */
    public static void setApiService(ApiService apiService) {
        ServiceLocator.apiService = apiService;
    }

    /**
     * Set the string provider implementation to use.
     * @param provider The new provider instance.
     */
    public static void setStringProvider(StringProvider provider) {
        ServiceLocator.stringProvider = provider;
    }

    /**
     * Set the super match service instance.
     * @param service The new instance.
     */
    public static void setSuperMatchService(SuperMatchService service) {
        ServiceLocator.superMatchService = service;
    }

    /**
     * Set the tracking reporter.
     * @param reporter The new tracking reporter instance.
     */
    public static void setTrackingReporter(TrackingReporter reporter) {
        ServiceLocator.trackingReporter = reporter;
    }

    public static void setAnalyticsTracker(final AnalyticsTracker tracker) {
        analyticsTracker = tracker;
    }

    public static void setReviewStatus(final ReviewStatus status) {
        reviewStatus = status;
    }

    public static void setNetworkConfig(final NetworkConfig config) {
        networkConfig = config;
    }
}
