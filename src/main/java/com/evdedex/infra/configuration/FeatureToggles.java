package com.evdedex.infra.configuration;

import android.content.res.Resources;

import com.evdedex.infra.ContextProvider;

/**
 * The SDK's configurable features and texts, read from the app's resources (bools, integers and
 * strings that the host app may override).
 */
public final class FeatureToggles {
    private FeatureToggles() {
    }

    private static Resources resources() {
        return ContextProvider.instance.getApplicationContext().getResources();
    }

    public static boolean getBoolean(int boolResId) {
        return resources().getBoolean(boolResId);
    }

    public static boolean isEnabled(int boolResId) {
        return getBoolean(boolResId);
    }

    public static int getInteger(int integerResId) {
        return resources().getInteger(integerResId);
    }

    public static String getString(int stringResId) {
        return resources().getString(stringResId);
    }

    /** An integer setting of a feature (e.g. minutes). */
    public static int getFeatureValue(int integerResId) {
        return getInteger(integerResId);
    }
}
