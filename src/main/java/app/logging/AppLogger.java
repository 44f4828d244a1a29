/*
 * Single shared logger reached through instance. Each level method first hands the level and
 * message to every registered LogListener, in the order they were added, and then writes to
 * Android Log under the given token; listeners never see the token. Both statics are set in the
 * static initializer, so the list exists before any call.
 */
package app.logging;

import android.util.Log;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AppLogger {

    public static final AppLogger instance;
    private static final ArrayList<LogListener> listeners;

    private AppLogger() {
    }

    /**
     * No duplicate check: a listener added twice is notified twice for each message.
     */
    public final void addListener(@NotNull LogListener listener) {
        listeners.add(listener);
    }

    public final void debug(@NotNull String token, @NotNull String message) {
        for (LogListener listener : listeners) {
            listener.onLog(LogLevel.DEBUG, message);
        }
        Log.d(token, message);
    }

    public final void error(@NotNull String token, @NotNull String message) {
        for (LogListener listener : listeners) {
            listener.onLog(LogLevel.ERROR, message);
        }
        Log.e(token, message);
    }

    public final void info(@NotNull String token, @NotNull String message) {
        for (LogListener listener : listeners) {
            listener.onLog(LogLevel.INFO, message);
        }
        Log.i(token, message);
    }

    public final void warning(@NotNull String token, @NotNull String message) {
        for (LogListener listener : listeners) {
            listener.onLog(LogLevel.WARNING, message);
        }
        Log.w(token, message);
    }

    static {
        instance = new AppLogger();
        listeners = new ArrayList<>();
    }
}
