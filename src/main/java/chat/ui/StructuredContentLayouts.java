/*
 * Gives the renderer's element kinds short names for their layout resource ids; the private
 * constructor prevents instances.
 */
package chat.ui;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (layout). */
public final class StructuredContentLayouts {
    /**
     * Each value is an R.layout id to pass to a LayoutInflater, not an inflated view.
     */
    public static final int buttonLayout = R.layout.sc_button;
    public static final int carouselLayout = R.layout.sc_carousel;
    public static final int dividerLayout = R.layout.sc_divider;
    public static final int imageLayout = R.layout.sc_image;
    public static final int mapLayout = R.layout.sc_map;
    public static final int plainLayout = R.layout.sc_plain;
    public static final int quickRepliesLayout = R.layout.sc_quick_replies;
    public static final int shadowLayout = R.layout.sc_shadow;
    public static final int spacerLayout = R.layout.sc_spacer;
    public static final int textElementLayout = R.layout.sc_text;

    private StructuredContentLayouts() {
    }
}
