/*
 * Short names for the structured-content renderer's colour resources, covering the background, the
 * text, the buttons and the quick replies. Each holds the generated R.color constant, which is a
 * resource id, not a colour value.
 */
package app.chat.core;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (color). */
public final class ColorRes {
    public static final int backgroundColor = R.color.sc_background;
    public static final int buttonBackgroundColor = R.color.sc_button_background;
    public static final int buttonTextColor = R.color.sc_button_text;
    public static final int quickReplyBackgroundColor = R.color.sc_quick_reply_background;
    public static final int quickReplyStrokeColor = R.color.sc_quick_reply_stroke;
    public static final int quickReplyTextColor = R.color.sc_quick_reply_text;
    public static final int textColor = R.color.sc_text;

    private ColorRes() {
    }
}
