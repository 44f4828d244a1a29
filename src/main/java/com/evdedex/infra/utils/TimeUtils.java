package com.evdedex.infra.utils;

/**
 * The SDK's clock: device time corrected by the difference to the chat server's clock, which the
 * socket's clock request measures (device time minus server time).
 */
public final class TimeUtils {
    private static volatile long clockDiff;

    private TimeUtils() {
    }

    public static void setClockDiff(long diff) {
        clockDiff = diff;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Server time now. */
    public static long now() {
        return System.currentTimeMillis() - clockDiff;
    }

    /** Converts a server timestamp to device time. */
    public static long toMillis(long serverTime) {
        return serverTime + clockDiff;
    }

    public static long getElapsedTime(long startTime) {
        return System.currentTimeMillis() - startTime;
    }
}
