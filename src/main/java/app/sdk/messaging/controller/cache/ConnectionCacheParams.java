package app.sdk.messaging.controller.cache;

/**
 * What the connection stages learnt about a brand and keep for later connections: the minimum
 * SDK version the site settings demand and the AutoMessages feature from LPTag.
 */
public class ConnectionCacheParams {

    private String minSdkVersion;
    private String autoMessagesFeature;

    public String getMinSdkVersion() {
        return minSdkVersion;
    }

    public void setMinSdkVersion(String minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public String getAutoMessagesFeature() {
        return autoMessagesFeature;
    }

    public void setAutoMessagesFeature(String autoMessagesFeature) {
        this.autoMessagesFeature = autoMessagesFeature;
    }
}
