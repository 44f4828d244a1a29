package com.evdedex.messaging.model;

import com.evdedex.infra.logging.LPLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times the connection stages: a start mark and an end mark per stage; the end mark logs how long
 * the stage took. w/v site settings, q/p LPTag, o/n IDP, s socket open, u/t removing old files.
 */
public final class ConnectionTimes {

    private static final String TAG = "ConnectionTimes";
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    private ConnectionTimes() {
    }

    private static void start(String stage) {
        STARTS.put(stage, System.currentTimeMillis());
    }

    private static void end(String stage) {
        Long start = STARTS.remove(stage);
        if (start != null) {
            LPLogger.INSTANCE.debug(TAG, stage + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }

    public static void w() {
        start("SiteSettings");
    }

    public static void v() {
        end("SiteSettings");
    }

    public static void q() {
        start("LPTag");
    }

    public static void p() {
        end("LPTag");
    }

    public static void o() {
        start("IDP");
    }

    public static void n() {
        end("IDP");
    }

    public static void s() {
        start("OpenSocket");
    }

    public static void r() {
        end("OpenSocket");
    }

    public static void u() {
        start("RemoveOlderImages");
    }

    public static void t() {
        end("RemoveOlderImages");
    }
}
