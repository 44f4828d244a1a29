/*
 * Starts its own HandlerThread in the constructor and posts delayed runnables to that thread's
 * looper, so they run one at a time off the caller's thread.
 */
package com.evdedex.infra.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread that runs delayed work: postDelayed(runnable, delayMs).
 */
public class BackgroundThreadHandler {

    private final Handler handler;

    public BackgroundThreadHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        // The thread must be started before getLooper, which waits until the looper exists.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void postDelayed(Runnable runnable, long delayMs) {
        handler.postDelayed(runnable, delayMs);
    }
}
