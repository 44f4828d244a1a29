/*
 * Constants mapping the conversation screen's drawable names, such as avatars, a file icon, status
 * icons and an error background, to drawable resource ids.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Drawables of the conversation screen. */
public final class DrawableResources {
    public static final int default_agent_avatar = R.drawable.lp_default_agent_avatar;
    public static final int default_brand_avatar = R.drawable.lp_default_brand_avatar;
    public static final int generic_file_icon = R.drawable.lp_generic_file_icon;
    /**
     * The four message status icons, from pending through sent and received to read.
     */
    public static final int statusPendingIcon = R.drawable.lp_status_pending;
    public static final int statusSentIcon = R.drawable.lp_status_sent;
    public static final int statusReceivedIcon = R.drawable.lp_status_received;
    public static final int statusReadIcon = R.drawable.lp_status_read;
    public static final int structured_content_error_background = R.drawable.lp_structured_content_error_background;

    private DrawableResources() {
    }
}
