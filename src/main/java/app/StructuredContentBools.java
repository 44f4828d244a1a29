/*
 * Gives the structured-content renderer's bool resources short names; each value is the matching
 * constant of the generated R class.
 */
package app;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (bool). */
public final class StructuredContentBools {
    public static final int buttonBorder = R.bool.sc_button_border;
    public static final int darkMode = R.bool.sc_dark_mode;
    public static final int keepStyleInDarkMode = R.bool.sc_keep_style_in_dark_mode;

    private StructuredContentBools() {
    }
}
