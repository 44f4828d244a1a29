package app.log;

import android.app.Activity;
import android.util.Log;

/**
 * The app's logger. The static helpers write to Logcat; an implementation (CrashlyticsLogger)
 * receives crash-report keys and the resumed activity through the ServiceLocator.
 */
public interface Logger {

    void setCustomKey(String key, Object value);

    void logActivity(Activity activity);

    static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    static void warning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    static void logException(String tag, Exception error) {
        Log.e(tag, String.valueOf(error), error);
    }
}
