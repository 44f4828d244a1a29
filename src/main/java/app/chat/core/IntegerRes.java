package app.chat.core;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (integer). */
public final class IntegerRes {
    public static final int quickReplyMaxLength = R.integer.sc_quick_reply_max_length;

    private IntegerRes() {
    }
}
