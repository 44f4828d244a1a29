package com.evdedex.infra;

/**
 * The push platform a device token is registered with, as sent in the consumer's profile.
 */
public enum ProfileInfo {
    FCM("FCM");

    private final String platform;

    ProfileInfo(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
