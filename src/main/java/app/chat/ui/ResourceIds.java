package app.chat.ui;

import rest.com.rest.R;

/** Resource ids of the structured-content renderer (id). */
public final class ResourceIds {
    public static final int quickRepliesContainer = R.id.sc_quick_replies_container;
    public static final int quickRepliesScrollView = R.id.sc_quick_replies_scroll_view;

    private ResourceIds() {
    }
}
