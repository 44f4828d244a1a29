/*
 * Central logger reached through INSTANCE: every call records a LogEntry in a shared buffer, then
 * forwards a formatted line to the sink only if its level passes minLevel. The flow variants build
 * a compound tag from the caller's tag and an ApiFlow label, then delegate to the plain level
 * methods, and the shorter overloads pass a null throwable. Error calls also prefix the error code
 * name and, once ContextProvider is initialized, notify the object returned by its getLoggos.
 * getLogs reads the buffer, so entries kept from the sink still appear there.
 */
package com.evdedex.infra.logging;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.errors.ErrorCode;

public final class LPLogger {
    public static final LPLogger INSTANCE = new LPLogger();
    private static LogSink sink = new AndroidLogSink();
    private static final LogBuffer buffer = new LogBuffer( 100);
    @NotNull
    private static LogLevel minLevel = LogLevel.INFO;
    private static boolean enabled = true;

    static {
        // Static initializers run in textual order, so buffer and minLevel are already set here;
        // this marker entry takes the INFO level and is the first entry added.
        buffer.add(new LogEntry(minLevel, "EvdeDex", "== Start of EvdeDex Logs ==", (Throwable)null));
    }

    private LPLogger() {
    }

    @NotNull
    public final List<LogEntry> getLogs(@NotNull LogLevel level) {
        return buffer.getEntries(level);
    }

    // While masking is on, any non-null text is replaced by an empty string
    @Nullable
    public final String describe(@Nullable Object value) {
        if (enabled) {
            String text = value != null ? value.toString() : null;
            // Null stays null in both modes, so a missing value can still be told apart from a
            // masked one.
            return text != null ? "" : null;
        } else {
            return value != null ?  value.toString() : null;
        }
    }

    public final void debugFlow(@NotNull String tag, @NotNull ApiFlow apiName ,@NotNull String message) {
        // Tags become tag::label, e.g. tag "Auth" with LOGIN gives "Auth::LOGIN_FLOW".
        this.debug(tag + "::" + apiName.getApiName(), message, (Throwable)null);
    }

    public final void warningFlowThrowable(@NotNull String tag,@NotNull ApiFlow apiName ,@NotNull String message ,@NotNull Throwable throwable) {
        this.warning(tag + "::" + apiName.getApiName(), message, throwable);
    }

    public final void infoFlow(@NotNull String tag, @NotNull ApiFlow apiName ,@NotNull String message) {
        this.info(tag + "::" + apiName.getApiName(), message, (Throwable)null);
    }

    public final void infoFlowThrowable(@NotNull String tag, @NotNull ApiFlow apiName ,@NotNull String message ,@NotNull Throwable throwable) {
        this.info(tag + "::" + apiName.getApiName(), message, throwable);
    }
    public final void errorFlow(@NotNull String tag, @NotNull ApiFlow apiName , @NotNull ErrorCode errorCode, @NotNull String message) {
        // Here tag and label are joined with nothing between them, e.g. "Auth" with LOGIN gives
        // "AuthLOGIN_FLOW".
        this.error(tag + "" + apiName.getApiName(), errorCode, message, (Throwable)null);
    }

    public final void errorFlowThrowable(@NotNull String tag, @NotNull ApiFlow apiName , @NotNull ErrorCode errorCode, @NotNull String message, @NotNull Throwable throwable) {
        this.error(tag + "" + apiName.getApiName(), errorCode, message, throwable);
    }

    public final void verbose(@NotNull String tag, @NotNull String message) {
        this.verbose(tag, message, (Throwable)null);
    }

    public final void verbose( @NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
        LogLevel level = LogLevel.VERBOSE;
        buffer.add(new LogEntry(level, tag, message, throwable));
        // Enum compareTo compares ordinals: VERBOSE (5) against INFO (3) is positive, so the line
        // is buffered but not sent to the sink.
        if (level.compareTo(minLevel) <= 0) {
            // The sink always gets the fixed tag EvdeDex; the caller's tag moves into the message
            // as [[tag]].
            sink.verbose("EvdeDex", "[[" + tag + "]]  " + message, throwable);
        }

    }

    public final void debug(@NotNull String tag, @NotNull String message) {
        this.debug(tag, message, (Throwable)null);
    }

    public final void debug(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
        LogLevel level = LogLevel.DEBUG;
        buffer.add(new LogEntry(level, tag, message, throwable));
        if (level.compareTo(minLevel) <= 0) {
            sink.debug("EvdeDex", "[[" + tag + "]]  " + message, throwable);
        }

    }

    public final void info(@NotNull String tag, @NotNull String message) {
        this.info(tag, message, (Throwable)null);
    }

    public final void info(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
        LogLevel level = LogLevel.INFO;
        buffer.add(new LogEntry(level, tag, message, throwable));
        if (level.compareTo(minLevel) <= 0) {
            sink.info("EvdeDex", "[[" + tag + "]]  " + message, throwable);
        }

    }

    public final void warning(@NotNull String tag, @NotNull String message) {
        this.warning(tag, message, (Throwable)null);
    }

    public final void warning(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable) {
        LogLevel level = LogLevel.WARNING;
        buffer.add(new LogEntry(level, tag, message, throwable));
        if (level.compareTo(minLevel) <= 0) {
            sink.warn("EvdeDex", "[[" + tag + "]]  " + message, throwable);
        }

    }

    public final void error(@NotNull String tag, @NotNull ErrorCode errorCode, @NotNull String message) {
        this.error(tag, errorCode, message, (Throwable)null);
    }

    public final void error(@NotNull String tag, @NotNull ErrorCode errorCode,@NotNull String message, @Nullable Throwable throwable) {

        LogLevel level = LogLevel.ERROR;
        // The buffered message carries the error code name in brackets, so getLogs shows it too,
        // e.g. "[ERR_0000003D] Certificate key can't be an empty string".
        buffer.add(new LogEntry(level, tag, "[" + errorCode.name() + "] " + message, throwable));
        if (level.compareTo(minLevel) <= 0) {
            sink.error("EvdeDex", "[[" + tag + "]]  [" + errorCode.name() + "] " +  message, throwable);
        }

        ContextProvider contextProvider = ContextProvider.instance;
        // Notification is skipped until ContextProvider is initialized, so errors logged earlier
        // are only buffered and sent to the sink.
        if (contextProvider.isInitialized()){
            contextProvider.getLoggos().onErrorLogged();
        }
    }
}
