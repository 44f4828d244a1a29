package app.chat.core;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (bool). */
public final class BoolRes {
    public static final int allowCustomColors = R.bool.sc_allow_custom_colors;
    public static final int forceDefaultColors = R.bool.sc_force_default_colors;

    private BoolRes() {
    }
}
