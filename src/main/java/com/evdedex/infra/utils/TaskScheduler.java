package com.evdedex.infra.utils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds SDK events waiting to run while the app is in the foreground; the queue is emptied when the
 * app moves to the background.
 */
public class TaskScheduler {

    private final Queue<Runnable> eventQueue = new ConcurrentLinkedQueue<>();

    public Queue<Runnable> getEventQueue() {
        return eventQueue;
    }
}
