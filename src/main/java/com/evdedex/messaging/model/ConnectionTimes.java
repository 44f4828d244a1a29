/*
 * Times connection stages with a static map from stage name to start time. Each public start
 * method records the current time under its stage name, and the matching end method removes that
 * entry and logs the elapsed milliseconds. Only one measurement per stage name can be open at a
 * time.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.logging.LPLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times the connection stages: a start mark and an end mark per stage; the end mark logs how long
 * the stage took.
 */
public final class ConnectionTimes {

    private static final String TAG = "ConnectionTimes";
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    private ConnectionTimes() {
    }

    private static void start(String stage) {
        // A second start before the end overwrites the first, so the logged time counts from the
        // latest start.
        STARTS.put(stage, System.currentTimeMillis());
    }

    private static void end(String stage) {
        // Removing the entry pairs each start with at most one end; an end with no start, or a
        // second end, logs nothing.
        Long start = STARTS.remove(stage);
        if (start != null) {
            // For example, a start at 1000 ms and an end at 1250 ms logs "IDP took 250 ms".
            LPLogger.INSTANCE.debug(TAG, stage + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }

    public static void startSiteSettings() {
        start("SiteSettings");
    }

    public static void endSiteSettings() {
        end("SiteSettings");
    }

    public static void startLptag() {
        start("LPTag");
    }

    public static void endLptag() {
        end("LPTag");
    }

    public static void startIdp() {
        start("IDP");
    }

    public static void endIdp() {
        end("IDP");
    }

    public static void startOpenSocket() {
        start("OpenSocket");
    }

    public static void endOpenSocket() {
        end("OpenSocket");
    }

    public static void startRemoveOlderImages() {
        start("RemoveOlderImages");
    }

    public static void endRemoveOlderImages() {
        end("RemoveOlderImages");
    }
}
