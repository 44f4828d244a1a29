package au.com.pelrilix.konductor.config;

/**
 * The type Config to be used with Konductor for push notifications
 *
 */
public class PushNotificationsConfig {

    private String baseUrl;


    /**
     * Instantiates a new Push Notifications config
     *
     * @param mBaseUrl the base url
     */
    public PushNotificationsConfig(String mBaseUrl) {
        // Stored as given. Null or empty URLs are not rejected here.
        this.baseUrl = mBaseUrl;
    }

    /**
     * Gets base url.
     *
     * @return the base url
     */
    public String getBaseUrl() {
        return baseUrl;
    }
}
