package rest.com.rest.api;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import app.log.Logger;

/**
 * A {@link Logger} implementation which sends logging output to Crashlytics.
 */
public class CrashlyticsLogger implements Logger {

    /** A synchronization lock object for Crashlytics operations. */
    public static Object LOCK = new Object();

    /** A growing integer which ensures that breadcrumbs appear in numbered order in crash reports. */
    private static Integer breadcrumbCount = 1;

    /**
     * Loaded once, on the first mapName call, and kept for the life of the process.
     */
    private static Properties mappings = null;

    /** The JSON processor used to convert object values to String representations. */
    private com.google.gson.Gson json = new com.google.gson.GsonBuilder().create();

    /**
     * Map the given original string to a value in the mapping properties file, if present.
     * @param context The context in which the string is to be used, required to access the
     *                properties asset file.
     * @param original The original string value.
     * @return Either the mapped value, if present, or the original value.
     */
    private synchronized String mapName(final Context context, final String original) {
        if (mappings == null) {
            try {
                // Created before the asset is opened, so a failed open or load leaves an empty set
                // and getProperty falls back to the original name.
                mappings = new Properties();
                try (InputStream inputStream = context.getAssets().open("crashlytics_mapping.properties")) {
                    mappings.load(inputStream);
                }
            } catch (IOException ioe) {
                // The mappings did not load successfully.  Continue with the original name.
            }
        }

        return mappings.getProperty(original, original);
    }

    @Override
    public void setCustomKey(String key, Object value) {
        // Shares LOCK with addBreadcrumbs, so a key write never interleaves with breadcrumb
        // logging.
        synchronized (LOCK) {
            try {
                // A null value is sent as the text "null" and is never passed to the converter.
                String keyValue = "null";
                if (value != null) {
                    keyValue = json.toJson(value);
                }

                FirebaseCrashlytics.getInstance().setCustomKey(key, keyValue);
            } catch (Exception exc) {
                // Do not crash if unable to add to Crashlytics.
            }
        }
    }

    /**
     * Takes this instance's monitor, which also guards mapName, and then LOCK inside
     * addBreadcrumbs; any new path that holds both should take them in that order.
     */
    @Override
    public synchronized void logActivity(Activity activity) {
        addBreadcrumbs(mapName(activity, activity.getClass().getSimpleName()));
    }

    /**
     * Create a Crashlytics breadcrumb for each of the entries in the given array of data.
     * @param data Any number of instances to generate breadcrumbs for.
     */
    public void addBreadcrumbs(String... data) {
        synchronized (LOCK) {
            // An explicitly null array returns early; an empty one logs nothing and leaves the
            // counter unchanged.
            if (data == null) {
                return;
            }

            StringBuilder builder = new StringBuilder();
            for (String item : data) {
                // One builder is reused and emptied before each item.
                if (builder.length() > 0) {
                    builder.delete(0, builder.length());
                }
                // With the counter at 3 and item "MainActivity", this logs "D/breadcrumb: 3.
                // MainActivity" and moves the counter to 4.
                builder.append(breadcrumbCount).append('.').append(' ').append(item);
                FirebaseCrashlytics.getInstance().log("D/breadcrumb: " + builder.toString());
                // The counter is static and only changed under LOCK, so numbers rise across all
                // instances and never reset within the process.
                breadcrumbCount++;
            }
        }
    }

}
