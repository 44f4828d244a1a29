/*
 * Sends each log message first to every registered listener and then to Android's Log at the
 * matching priority. The single instance and the listener list are both static and are created in
 * the static initializer. Adding, removing and copying listeners all lock on the list object
 * itself. Each logging method notifies listeners outside that lock, so a slow listener does not
 * block addListener or removeListener.
 */
package d.e.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class LogManager {
    public static final LogManager instance;
    /**
     * Listeners may add or remove listeners from inside onLog; each message is delivered to a copy
     * of the list, so such a change takes effect from the next message.
     */
    private static final ArrayList<LogListener> listeners;

    public final void addListener(@NotNull LogListener listener) {
        // The list object is the lock for every access, including snapshot, so no add or remove
        // can overlap a copy.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public final void removeListener(@NotNull LogListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private static ArrayList<LogListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public final void info(@NotNull String tag, @NotNull String message) {
        // Listeners get the level and message but not the tag, which only reaches the Android log.
        // That line is written after every listener returns, so an exception thrown by a listener
        // skips the remaining listeners and the system log call.
        Iterator iterator = snapshot().iterator();

        LogListener listener;
        while (iterator.hasNext()) {
            listener = (LogListener) iterator.next();
            listener.onLog(LogLevel.INFO, message);
        }

        Log.i(tag, message);
    }

    public final void warn(@NotNull String tag, @NotNull String message) {
        Iterator iterator = snapshot().iterator();

        LogListener listener;
        while (iterator.hasNext()) {
            listener = (LogListener) iterator.next();
            listener.onLog(LogLevel.WARNING, message);
        }

        Log.w(tag, message);
    }

    public final void debug(@NotNull String tag, @NotNull String message) {
        Iterator iterator = snapshot().iterator();

        LogListener listener;
        while (iterator.hasNext()) {
            listener = (LogListener) iterator.next();
            listener.onLog(LogLevel.DEBUG, message);
        }

        Log.d(tag, message);
    }

    public final void error(@NotNull String tag, @NotNull String message) {
        Iterator iterator = snapshot().iterator();

        LogListener listener;
        while (iterator.hasNext()) {
            listener = (LogListener) iterator.next();
            listener.onLog(LogLevel.ERROR, message);
        }

        Log.e(tag, message);
    }

    private LogManager() {
    }

    static {
        // The instance needs no listeners to be built; the list is created in the same static
        // block before any caller can reach addListener or a logging method.
        LogManager manager = new LogManager();
        instance = manager;
        listeners = new ArrayList<>();
    }
}
