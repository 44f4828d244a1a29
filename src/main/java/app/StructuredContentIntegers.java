package app;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (integer). */
public final class StructuredContentIntegers {
    public static final int buttonMaxLines = R.integer.sc_button_max_lines;
    public static final int mapZoom = R.integer.sc_map_zoom;

    private StructuredContentIntegers() {
    }
}
