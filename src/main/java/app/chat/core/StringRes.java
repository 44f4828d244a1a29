/*
 * Short names for the structured-content strings (button and link types and the quick-reply
 * description), given as R.string ids.
 */
package app.chat.core;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (string). */
public final class StringRes {
    public static final int buttonType = R.string.sc_button_type;
    public static final int linkType = R.string.sc_link_type;
    public static final int quickReplyDescription = R.string.sc_quick_reply_description;

    private StringRes() {
    }
}
