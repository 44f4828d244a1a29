/*
 * Destination for formatted log lines, one method per severity, each taking a tag, a message and
 * an optional throwable; LPLogger starts with AndroidLogSink.
 */
package com.evdedex.infra.logging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogSink {
    void warn(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);
    void error(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);
    void verbose(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);
    void debug(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);
    void info(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);
}
