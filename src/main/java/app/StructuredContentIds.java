/*
 * Short names for the structured-content view ids; each holds the generated R.id constant, so it
 * matches the ids of views inflated from layouts.
 */
package app;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (id). */
public final class StructuredContentIds {
    public static final int buttonText = R.id.sc_button_text;
    public static final int image = R.id.sc_image;
    public static final int map = R.id.sc_map;
    public static final int separatedView = R.id.sc_separated_view;

    private StructuredContentIds() {
    }
}
