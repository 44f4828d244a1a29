/*
 * Keeps each brand's welcome message in a private SharedPreferences file, keyed by brand id.
 * hasWelcomeMessage checks only that the key exists, so a stored empty string still counts. Every
 * call reads the file through the ContextProvider application context.
 */
package com.evdedex.messaging.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdedex.infra.ContextProvider;

/**
 * Remembers, per brand, the welcome message that was shown, so it is added once (until logout).
 */
public final class WelcomeMessageStore {

    private static final String PREFS = "lp_welcome_message";

    private WelcomeMessageStore() {
    }

    public static boolean hasWelcomeMessage(String brandId) {
        return prefs().contains(brandId);
    }

    public static void saveWelcomeMessage(String brandId, String message) {
        // apply makes the change visible in memory at once and writes it to disk in the
        // background.
        prefs().edit().putString(brandId, message).apply();
    }

    public static void clear(String brandId) {
        prefs().edit().remove(brandId).apply();
    }

    private static SharedPreferences prefs() {
        return ContextProvider.instance.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
