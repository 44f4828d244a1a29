package com.evdedex.infra.utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Device state the chat screen adapts to.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** True while a touch-exploration accessibility service (e.g. a screen reader) is on. */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
