/*
 * Keeps all SDK settings in one private SharedPreferences file and prefixes each key with its
 * scope, so several brands and app-wide values share the file without clashing. Every getter and
 * setter goes through prefs(), which opens the file on first use. Writes are applied
 * asynchronously. The getString, putString and getInt aliases call the typed methods, so both
 * spellings read and write the same keys.
 */
package com.evdedex.infra.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The SDK's key/value store: one SharedPreferences file, each key kept under a scope (a brand id
 * or "appLevelPreferences").
 */
public class PreferenceManager {
    public static final PreferenceManager instance = new PreferenceManager();
    private static final String FILE_NAME = "evdedex_sdk_preferences";

    private SharedPreferences preferences;

    public static PreferenceManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // Later calls keep the file opened first; the application context is used so that no
        // Activity is held.
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    private static String key(String key, String scope) {
        // E.g. the key "token" in scope "123" is stored as "123.token".
        return scope + "." + key;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            // Lets a read or write made before init() still work, by opening the file through
            // ContextProvider's application context.
            init(com.evdedex.infra.ContextProvider.instance.getApplicationContext());
        }
        return preferences;
    }

    public String getStringValue(String key, String scope, String defaultValue) {
        return prefs().getString(key(key, scope), defaultValue);
    }

    public void setStringValue(String key, String scope, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get that follows sees the new value.
        prefs().edit().putString(key(key, scope), value).apply();
    }

    public boolean getBooleanValue(String key, String scope, boolean defaultValue) {
        return prefs().getBoolean(key(key, scope), defaultValue);
    }

    public void setBooleanValue(String key, String scope, boolean value) {
        prefs().edit().putBoolean(key(key, scope), value).apply();
    }

    public int getIntValue(String key, String scope, int defaultValue) {
        return prefs().getInt(key(key, scope), defaultValue);
    }

    public void setIntValue(String key, String scope, int value) {
        prefs().edit().putInt(key(key, scope), value).apply();
    }

    public Set<String> getStringSet(String key, String scope, Set<String> defaultValue) {
        return prefs().getStringSet(key(key, scope), defaultValue);
    }

    public void putStringSet(String key, String scope, Set<String> value) {
        prefs().edit().putStringSet(key(key, scope), value).apply();
    }

    public String getString(String key, String scope, String defaultValue) {
        return getStringValue(key, scope, defaultValue);
    }

    public void putString(String key, String scope, String value) {
        setStringValue(key, scope, value);
    }

    public int getInt(String key, String scope, int defaultValue) {
        return getIntValue(key, scope, defaultValue);
    }

    public void removeValue(String key, String scope) {
        prefs().edit().remove(key(key, scope)).apply();
    }

    /** Removes every key of the scope. */
    public void clearScope(String scope) {
        SharedPreferences.Editor editor = prefs().edit();
        // Matches the scope plus a dot, so clearing scope "12" leaves "123.token" in place; all
        // removals are committed in one apply.
        for (String stored : prefs().getAll().keySet()) {
            if (stored.startsWith(scope + ".")) {
                editor.remove(stored);
            }
        }
        editor.apply();
    }
}
