package com.evdedex.infra.utils;

/**
 * Version check: isAtLeast(minVersion) is true when this SDK's version ("5.17.0") is at least minVersion
 * (dotted numbers, compared part by part; a part that is not a number counts as 0).
 */
public final class SdkVersion {

    static final String SDK_VERSION = "5.17.0";

    private SdkVersion() {
    }

    public static boolean isAtLeast(String minVersion) {
        String[] mine = SDK_VERSION.split("\\.");
        String[] min = minVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(mine.length, min.length); i++) {
            int a = i < mine.length ? part(mine[i]) : 0;
            int b = i < min.length ? part(min[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return true;
    }

    private static int part(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
