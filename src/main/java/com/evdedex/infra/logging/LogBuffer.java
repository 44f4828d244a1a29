/*
 * Holds the most recent log entries in a bounded queue and returns those at or above a given
 * severity, in the order they were added.
 */
package com.evdedex.infra.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.jetbrains.annotations.NotNull;

public final class LogBuffer {
    private final LinkedBlockingQueue<LogEntry> queue;

    public LogBuffer(int maxSize) {
        this.queue = new LinkedBlockingQueue<LogEntry>(maxSize);
    }

    public final boolean add(@NotNull LogEntry entry) {

        // Drop the oldest entries until the new one fits
        while(!this.queue.offer(entry)) {
            this.queue.remove();
        }

        return true;
    }

    @NotNull
    public final List<LogEntry> getEntries(@NotNull LogLevel minLevel) {
        Iterable<LogEntry> entries = queue;

        List<LogEntry> destinationCollection = new ArrayList<>();


        for (LogEntry element : entries) {
            boolean condition = element.getLevel().compareTo(minLevel) <= 0;
            if (condition) {
                destinationCollection.add(element);
            }
        }

        return destinationCollection;
    }
}
