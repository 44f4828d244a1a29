package com.evdedex.infra.utils;

/**
 * The SDK's own version, as sent with requests and analytics.
 */
public final class SdkInfo {
    private static final SdkInfo instance = new SdkInfo();

    public static SdkInfo getInstance() {
        return instance;
    }

    public String getVersion() {
        return "5.17.0";
    }
}
