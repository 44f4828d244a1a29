package com.evdedex.messaging.model;

/**
 * Tracks a dialog's message query: whether one is running and when the last one finished.
 */
public class DialogTracker {

    private boolean queryInProgress;
    private long lastQueryFinished = -1;

    public synchronized void markQueryStarted() {
        queryInProgress = true;
    }

    public synchronized void markQueryFinished() {
        queryInProgress = false;
        lastQueryFinished = System.currentTimeMillis();
    }

    public synchronized boolean isQueryInProgress() {
        return queryInProgress;
    }

    public synchronized long getLastQueryFinished() {
        return lastQueryFinished;
    }
}
