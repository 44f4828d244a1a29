/*
 * Constants mapping the conversation screen's colour names to colour resource ids. Several names
 * share one resource, so changing that resource changes every name that points to it.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Colours of the conversation screen. */
public final class ColorResources {
    public static final int agent_avatar_tint = R.color.lp_agent_avatar_tint;
    public static final int agent_bubble_background_color = R.color.lp_agent_bubble_background;
    public static final int agent_bubble_link_text_color = R.color.lp_agent_bubble_link_text;
    public static final int agent_bubble_stroke_color = R.color.lp_agent_bubble_stroke;
    public static final int agent_bubble_text_color = R.color.lp_agent_bubble_text;
    /**
     * lp_timestamp_text also backs messageStatusTextColor, timestampTextColor and
     * agent_link_bubble_timestamp_color.
     */
    public static final int agent_bubble_timestamp_color = R.color.lp_timestamp_text;
    public static final int default_brand_avatar_tint = R.color.lp_brand_avatar_tint;
    public static final int messageBubbleBackgroundColor = R.color.lp_consumer_bubble_background;
    /**
     * Border and fill of the consumer bubble resolve to the same colour, so the border matches the
     * background.
     */
    public static final int messageBubbleBorderColor = R.color.lp_consumer_bubble_background;
    /**
     * messageLinkColor and messageTextColor share one colour.
     */
    public static final int messageLinkColor = R.color.lp_consumer_bubble_text;
    public static final int messageStatusTextColor = R.color.lp_timestamp_text;
    public static final int messageTextColor = R.color.lp_consumer_bubble_text;
    public static final int structured_content_background = R.color.lp_structured_content_background;
    /**
     * Reuses the agent bubble's stroke colour.
     */
    public static final int structured_content_stroke = R.color.lp_agent_bubble_stroke;
    public static final int timestampTextColor = R.color.lp_timestamp_text;
    public static final int agent_link_text_color = R.color.lp_agent_bubble_link_text;
    /**
     * The link bubble's stroke uses the link text colour, as do agent_link_text_color and
     * agent_link_bubble_link_text_color.
     */
    public static final int agent_link_bubble_stroke_color = R.color.lp_agent_bubble_link_text;
    public static final int agent_link_bubble_background_color = R.color.lp_agent_link_bubble_background;
    public static final int agent_link_bubble_text_color = R.color.lp_agent_bubble_text;
    public static final int agent_link_bubble_timestamp_color = R.color.lp_timestamp_text;
    public static final int agent_link_bubble_link_text_color = R.color.lp_agent_bubble_link_text;

    private ColorResources() {
    }
}
