package com.evdedex.infra.sessions;

import com.evdedex.infra.logging.LPLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps when each brand's session last moved to the background.
 */
public final class SessionTracker {

    public static final SessionTracker INSTANCE = new SessionTracker();

    private final Map<String, Long> backgroundTimes = new HashMap<>();

    private SessionTracker() {
    }

    public synchronized void onBackground(String brandId) {
        long now = System.currentTimeMillis();
        backgroundTimes.put(brandId, now);
        LPLogger.INSTANCE.debug("SessionTracker", "Session of " + brandId + " moved to background at " + now);
    }

    /**
     * 0 when the brand's session never moved to the background.
     */
    public synchronized long getBackgroundTime(String brandId) {
        Long time = backgroundTimes.get(brandId);
        return time == null ? 0 : time;
    }
}
