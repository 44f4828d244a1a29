package app.chat.core;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (layout). */
public final class LayoutRes {
    public static final int quickReplyButton = R.layout.sc_quick_reply_button;

    private LayoutRes() {
    }
}
