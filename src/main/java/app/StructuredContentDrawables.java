/*
 * Short names for the structured-content drawables (border, button and shadow backgrounds), each
 * equal to its generated R.drawable constant.
 */
package app;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (drawable). */
public final class StructuredContentDrawables {
    public static final int borderBackground = R.drawable.sc_border_background;
    public static final int buttonBackground = R.drawable.sc_button_background;
    public static final int shadowBackground = R.drawable.sc_shadow_background;

    private StructuredContentDrawables() {
    }
}
