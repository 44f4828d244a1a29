/*
 * Constants holding bool resource ids that switch parts of the conversation screen on or off. The
 * values live in resources, so they can differ per resource configuration without code changes.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Feature switches of the conversation screen. */
public final class FeatureFlags {
    public static final int disable_ttr = R.bool.lp_disable_ttr;
    public static final int enlarge_emojis = R.bool.lp_enlarge_emojis;
    /**
     * Same resource as enlarge_emojis.
     */
    public static final int resizeEmojiMessages = R.bool.lp_enlarge_emojis;
    public static final int show_off_hours = R.bool.lp_show_off_hours;
    public static final int ttr_show_timestamp = R.bool.lp_ttr_show_timestamp;
    public static final int hide_message_status = R.bool.lp_hide_message_status;
    public static final int disable_relative_timestamp = R.bool.lp_disable_relative_timestamp;
    public static final int copy_displayed_link_text = R.bool.lp_copy_displayed_link_text;

    private FeatureFlags() {
    }
}
