/*
 * Collects the renderer's string resource ids, including the accessibility texts named a11y_,
 * under names that code uses instead of the R.string entries. The class holds constants only.
 */
package chat.ui;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (string). */
public final class StructuredContentStrings {
    /**
     * The ids resolve to text through a Context, so the words shown follow the device's locale.
     * Any string that contains format placeholders needs its arguments passed to getString.
     */
    public static final int a11y_count_elements = R.string.sc_a11y_count_elements;
    public static final int a11y_image = R.string.sc_a11y_image;
    public static final int a11y_map = R.string.sc_a11y_map;
    public static final int a11y_multiple_elements = R.string.sc_a11y_multiple_elements;
    public static final int a11y_prefix_text = R.string.sc_a11y_prefix_text;
    public static final int a11y_text_button = R.string.sc_a11y_text_button;
    public static final int a11y_text_default = R.string.sc_a11y_text_default;
    public static final int carouselDescription = R.string.sc_carousel_description;
    public static final int contentDescription = R.string.sc_content_description;
    public static final int defaultText = R.string.sc_default_text;
    public static final int imageDescription = R.string.sc_image_description;
    public static final int mapDescription = R.string.sc_map_description;
    public static final int mapTitle = R.string.sc_map_title;
    public static final int textDescription = R.string.sc_text_description;

    private StructuredContentStrings() {
    }
}
