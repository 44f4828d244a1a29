/*
 * Wraps four private SharedPreferences files behind one singleton. A general file holds
 * caller-chosen keys and named flags, first_launch holds the launched flag and three terms version
 * numbers, SETTING_DONE holds one completion flag, and MAX_ATTEMPT holds the too-many-tries flag.
 * Reads return fixed defaults when a key is absent, and every write goes through an editor and
 * apply.
 */
package rest.com.rest.api;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import rest.com.rest.RestApplication;

public class PreferenceStore {

    private final SharedPreferences prefs;
    private final SharedPreferences settingDone;
    private final SharedPreferences firstLaunch;
    /**
     * This class only reads this file and empties it in clearAll; nothing here writes
     * TOO_MANY_TRY.
     */
    private final SharedPreferences maxAttempt;

    private static PreferenceStore instance;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        settingDone = context.getSharedPreferences("SETTING_DONE", Context.MODE_PRIVATE);
        firstLaunch = context.getSharedPreferences("first_launch", Context.MODE_PRIVATE);
        maxAttempt = context.getSharedPreferences("MAX_ATTEMPT", Context.MODE_PRIVATE);
    }

    private void clearPreferences(@NonNull SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static PreferenceStore getInstance() {
        if (instance != null) {
            return instance;
        }
        // With no instance yet, falls back to the application object from RestApplication as the
        // context.
        return getInstance(RestApplication.getInstance());
    }

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the store does not hold on to whatever Activity
            // or other context was passed.
            instance = new PreferenceStore(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Empties all four files, so launched, the terms versions, the setting-done flag and the
     * too-many-tries flag all return to their defaults.
     */
    public void clearAll() {
        clearPreferences(prefs);
        clearPreferences(firstLaunch);
        clearPreferences(settingDone);
        clearPreferences(maxAttempt);
    }

    public int getTermsVersionAccepted() {
        // Returns 0 when no version was ever accepted; the required and API event versions use the
        // same default.
        return firstLaunch.getInt("TERMS_VERSION_ACCEPTED", 0);
    }

    public boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getFlag(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public int getTermsVersionRequired() {
        return firstLaunch.getInt("TERMS_VERSION_REQUIRED", 0);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getTermsVersionApiEvent() {
        return firstLaunch.getInt("TERMS_VERSION_API_EVENT", 0);
    }

    public boolean isTooManyTries() {
        return maxAttempt.getBoolean("TOO_MANY_TRY", false);
    }

    public boolean isSessionCarouselSwipe() {
        return prefs.getBoolean("SESSION_CAROUSEL_SWIPE", false);
    }

    public boolean isLaunched() {
        return firstLaunch.getBoolean("launched", false);
    }


    /**
     * All removals go into one editor and one apply. With no keys, the apply changes nothing.
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String str) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, str);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setTermsVersionAccepted(int versionAccepted) {
        SharedPreferences.Editor editor = firstLaunch.edit();
        editor.putInt("TERMS_VERSION_ACCEPTED", versionAccepted);
        editor.apply();
    }

    public void setSessionCarouselSwipe(boolean swipe) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("SESSION_CAROUSEL_SWIPE", swipe);
        editor.apply();
    }

    public void setLaunched() {
        SharedPreferences.Editor editor = firstLaunch.edit();
        editor.putBoolean("launched", true);
        editor.apply();
    }

    /**
     * Whether setSettingDone has run.
     */
    public boolean isSaved() {
        return settingDone.getBoolean("SETTING_DONE", false);
    }

    public void markContactDetailsShown() {
        // Goes through putBoolean, so the flag lands in the general file, not first_launch.
        putBoolean("CONTACT_DETAILS_SHOWN", true);
    }

    public void setShowSeeYouLater(boolean show) {
        putBoolean("SHOW_SEE_YOU_LATER", show);
    }

    /**
     * The debug copy of analytics events (the preference DebugSettingsDialogFragment switches).
     */
    public void setAnalyticsEnabled(boolean enabled) {
        putBoolean("ANALYTICS_LOGGING_ENABLED", enabled);
    }

    public void setSettingDone() {
        SharedPreferences.Editor editor = settingDone.edit();
        editor.putBoolean("SETTING_DONE", true);
        editor.apply();
    }

    /**
     * KentikoHelper calls this after a successful CMS fetch, passing the terms menu item's
     * version.
     */
    public void setTermsVersionRequired(int  version) {
        SharedPreferences.Editor editor = firstLaunch.edit();
        editor.putInt("TERMS_VERSION_REQUIRED", version);
        editor.apply();
    }


    /**
     * Copies the currently stored accepted version, so call it after setTermsVersionAccepted. For
     * example, after accepting 3, the API event version becomes 3.
     */
    public void setTermsVersionApiEvent() {
        SharedPreferences.Editor editor = firstLaunch.edit();
        editor.putInt("TERMS_VERSION_API_EVENT", getTermsVersionAccepted());
        editor.apply();
    }
}
