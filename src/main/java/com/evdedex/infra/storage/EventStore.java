/*
 * Queues event JSON strings per brand in a private SharedPreferences file, with one string set
 * stored under each brand id. init must run with a non-null context before any call has effect.
 * Until then, adds and clears do nothing and getEvents returns null.
 */
package com.evdedex.infra.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps Event Manager logs per brand until they are sent.
 */
public class EventStore {
    private static final String FILE_NAME = "evdedex_event_logs";

    private SharedPreferences preferences;

    public void init(Context context) {
        // Only the first successful init binds the file; later calls, or a null context, leave it
        // unchanged.
        if (preferences == null && context != null) {
            preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    public synchronized void addEvent(String eventJson, String brandId) {
        if (preferences == null) {
            return;
        }
        // Copies the stored set before adding, because the set returned by getStringSet must not
        // be changed in place. An identical JSON string that is already queued collapses into one
        // entry.
        Set<String> events = new HashSet<>(preferences.getStringSet(brandId, new HashSet<>()));
        events.add(eventJson);
        preferences.edit().putStringSet(brandId, events).apply();
    }

    public synchronized Set<String> getEvents(String brandId) {
        if (preferences == null) {
            return null;
        }
        // Returns a copy, so callers can change it without touching the stored set.
        return new HashSet<>(preferences.getStringSet(brandId, new HashSet<>()));
    }

    public synchronized void clearEvents(String brandId) {
        if (preferences != null) {
            preferences.edit().remove(brandId).apply();
        }
    }

    public synchronized void clearAll() {
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }
}
