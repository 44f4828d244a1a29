/*
 * Gives the structured-content renderer's dimension resource ids short names, so its code refers
 * to these constants instead of the R.dimen entries. The private constructor keeps the class from
 * being instantiated.
 */
package chat.ui;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (dimen). */
public final class AppResources {
    /**
     * These are resource ids, not sizes: a pixel value comes from resolving the id, for example
     * with Resources.getDimensionPixelSize.
     */
    public static final int buttonRadius = R.dimen.sc_button_radius;
    public static final int cornerRadiusBottom = R.dimen.sc_corner_radius_bottom;
    public static final int cornerRadiusLeft = R.dimen.sc_corner_radius_left;
    public static final int cornerRadiusRight = R.dimen.sc_corner_radius_right;
    public static final int cornerRadiusTop = R.dimen.sc_corner_radius_top;
    public static final int defaultScale = R.dimen.sc_default_scale;
    public static final int imagePagerWidth = R.dimen.sc_image_pager_width;
    public static final int primaryScale = R.dimen.sc_primary_scale;
    public static final int quickRepliesRowSpacing = R.dimen.sc_quick_replies_row_spacing;
    public static final int quickReplyStrokeWidth = R.dimen.sc_quick_reply_stroke_width;
    public static final int spacing = R.dimen.sc_spacing;
    public static final int strokeWidth = R.dimen.sc_stroke_width;
    public static final int textSizeLarge = R.dimen.sc_text_size_large;
    public static final int textSizeMedium = R.dimen.sc_text_size_medium;
    public static final int textSizeSmall = R.dimen.sc_text_size_small;

    private AppResources() {
    }
}
