/*
 * Constants mapping the conversation screen's dimension names to dimen resource ids; most
 * resources are reached under two or more names.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Dimensions of the conversation screen. */
public final class Dimensions {
    /**
     * These three names and agent_link_bubble_stroke_width all resolve to one stroke width.
     */
    public static final int agent_bubble_stroke_width = R.dimen.lp_bubble_stroke_width;
    public static final int bubble_stroke_width = R.dimen.lp_bubble_stroke_width;
    public static final int messageBubbleBorderWidth = R.dimen.lp_bubble_stroke_width;
    public static final int default_message_text_size = R.dimen.lp_message_text_size;
    public static final int messageTextSize = R.dimen.lp_message_text_size;
    /**
     * Each emoji size appears under a snake_case name and a camelCase name.
     */
    public static final int double_emoji_text_size = R.dimen.lp_two_emoji_text_size;
    public static final int twoEmojiTextSize = R.dimen.lp_two_emoji_text_size;
    public static final int single_emoji_text_size = R.dimen.lp_single_emoji_text_size;
    public static final int singleEmojiTextSize = R.dimen.lp_single_emoji_text_size;
    public static final int agent_link_bubble_stroke_width = R.dimen.lp_bubble_stroke_width;

    private Dimensions() {
    }
}
