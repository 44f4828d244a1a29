/*
 * Immutable record of one log call, holding its level, tag, message and an optional throwable, all
 * set once at construction.
 */
package com.evdedex.infra.logging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One line kept in LPLogger's buffer.
 */
public final class LogEntry {
    private final LogLevel level;
    private final String tag;
    private final String message;
    private final Throwable throwable;

    /**
     * Only throwable may be null; the other three are annotated not-null.
     */
    public LogEntry(@NotNull LogLevel level, @NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }

    @NotNull
    public LogLevel getLevel() {
        return level;
    }
}
