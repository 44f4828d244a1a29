package com.evdedex.infra.utils;

/**
 * The device's operating system, as reported with the SDK's analytics.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String osName() {
        return "Android";
    }
}
