/*
 * Names the renderer's four color resource ids; each is an id to resolve against a Context, not a
 * color value, and the class cannot be instantiated.
 */
package chat.ui;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (color). */
public final class StructuredContentColors {
    public static final int backgroundColor = R.color.sc_layout_background;
    public static final int borderColor = R.color.sc_border;
    public static final int fillColor = R.color.sc_fill;
    public static final int strokeColor = R.color.sc_stroke;

    private StructuredContentColors() {
    }
}
