/*
 * Holds process-wide static flags for the conversation's background, active and visible states;
 * callers set them and can read back the active flag, with no synchronization around the fields.
 */
package com.evdedex.infra.messaging_ui.utils;

import com.evdedex.infra.logging.LPLogger;

public class ConversationState {

    protected static final String TAG = "c";
    private static boolean background = false;
    private static boolean active = false;

    private static boolean visible = false;

    public static boolean isActive() {
        return active;
    }

    public static void setBackground(boolean value) {
        LPLogger.INSTANCE.debug(TAG, "Setting conversation background state to: " + value);
        background = value;
    }

    public static void setVisible(boolean value) {
        visible = value;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
