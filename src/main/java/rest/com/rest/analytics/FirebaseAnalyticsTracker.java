/*
 * Sends app events to Firebase Analytics through the application's shared analytics instance and
 * can mirror each one to a debug event log. Public methods build a Bundle from an item name or a
 * string map and clean keys and values with truncateName and truncateValue. Methods that go
 * through logWithVersion or logViewItem also add "la_version_name". After logEvent, every method
 * passes the same bundle to logDebugEvent, which posts a copy through the command dispatcher only
 * when a preference flag is on, the build is not production, and a local server is set.
 */
package rest.com.rest.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.dispatch.CommandDispatcher;
import app.context.CommandContext;
import rest.com.rest.RestApplication;
import rest.com.rest.api.PreferenceStore;
import rest.com.rest.util.ApiEnvironment;
import rest.com.rest.util.AppEnvironment;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

    /**
     * Adds the version entry to the caller's bundle in place, so Firebase and the debug log both
     * receive it.
     */
    private void logWithVersion(String event, Bundle params) {
        params.putString("la_version_name", "3.13.1");
        RestApplication.getAnalytics().logEvent(event, params);
        logDebugEvent("firebase", event, params);
    }

    /**
     * Forwards the event to the debug event log on this machine's server when logging is enabled,
     * the app is not a production build and such a server is set.
     */
    private void logDebugEvent(String analyticsService, String event, Bundle extras) {

        // The flag counts as off when it was never stored.
        if (!PreferenceStore.getInstance().getFlag("ANALYTICS_LOGGING_ENABLED", false)){
            return;
        }

        if (!AppEnvironment.isNotProd()) {
            return;
        }

        // The copy may go only to a server on this machine.
        if (ApiEnvironment.getLocalServer() == null) {
            return;
        }

        EventPostRequest command = new EventPostRequest(CommandContext.getCurrent(), analyticsService, event, extras);
        CommandDispatcher.getInstance().executeParallel(command);
    }

    /**
     * Normalizes first and cuts afterwards, for example "  Item Name " becomes "item_name", and a
     * name longer than 40 characters keeps only its first 40.
     */
    private String truncateName(@NonNull String name) {
        final String finalString = normalizeKey(name.trim());

        if (finalString.length() > 40) {
            return finalString.substring(0, 40);
        } else {
            return finalString;
        }
    }

    /**
     * Values are normalized like keys, so "Sydney CBD" is sent as "sydney_cbd". Anything longer
     * than 100 characters is cut to 100.
     */
    private String truncateValue(@NonNull String value) {
        final String finalString = normalizeKey(value.trim());

        if (finalString.length() > 100) {
            return finalString.substring(0, 100);
        } else {
            return finalString;
        }
    }

    @NonNull
    public String normalizeKey(String value) {
        // Locale.ROOT keeps lowercasing independent of the device language. Each single space
        // becomes an underscore, so two spaces give "__", while tabs and other whitespace stay as
        // they are.
        return value.toLowerCase(Locale.ROOT).replace(" ", "_");
    }

    /**
     * Logs a view_item event with the given item name and category.
     */
    private void logViewItem(@NonNull final String itemName,
                             final String itemCategory) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString("la_version_name", "3.13.1");
        RestApplication.getAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

        logDebugEvent("firebase", FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * errorName is sent as given, not trimmed, lowercased or cut, and this event carries no
     * version entry.
     */
    @Override
    public void logScreenError(@NonNull final String errorName) {
        Bundle bundle = new Bundle();
        bundle.putString(truncateName(FirebaseAnalytics.Param.ITEM_NAME),
                errorName);

        RestApplication.getAnalytics().logEvent("screen_errors", bundle);
        logDebugEvent("firebase", "screen_errors", bundle);
    }

    @Override
    public void logViewItems(Map<String, String> items) {
        Bundle bundle = new Bundle();
        Set<String> keys = items.keySet();
        for (String key : keys) {
            // A key mapped to null throws NullPointerException here. Keys with empty values are
            // left out of the bundle.
            if (!Objects.requireNonNull(items.get(key)).isEmpty()) {
                bundle.putString(truncateName(key), truncateValue(Objects.requireNonNull(items.get(key))));
            }
        }
        logWithVersion(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    public void logViewItemName(@NotNull String itemName) {
        Bundle bundle = new Bundle();
        // An empty name logs nothing at all, not even an empty event.
        if (!itemName.isEmpty()) {
            bundle.putString(truncateName(FirebaseAnalytics.Param.ITEM_NAME), truncateValue(itemName));
            logWithVersion(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        }
    }

    @Override
    public void logSupermatchItem(@NonNull final String reason) {
        logViewItem(reason, "supermatch");
    }

    @Override
    public void logCustomEvent(@NotNull String event, @NotNull Map<String, String> params) {
        Bundle bundle = new Bundle();
        Set<String> keys = params.keySet();
        // Unlike logViewItems, empty values are kept, and a null value throws.
        for (String key : keys) {
            bundle.putString(truncateName(key), truncateValue(Objects.requireNonNull(params.get(key))));
        }
        logWithVersion(event, bundle);
    }
}
