package com.evdedex.infra.loggos;

/**
 * Keeps the count of errors logged since the last report.
 */
public class LoggosUploader {
    private int errorCount;

    public synchronized void onErrorLogged() {
        errorCount++;
    }
}
