/*
 * Constants mapping layout names to layout resource ids; the conversation adapter inflates four of
 * them for its rows.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Layouts of the conversation screen. */
public final class LayoutResources {
    public static final int structured_content_error_text = R.layout.lp_structured_content_error_text;
    public static final int typing_indicator_layout = R.layout.lp_typing_indicator;
    public static final int conversation_fragment = R.layout.lp_conversation_fragment;
    public static final int consumer_message = R.layout.lp_consumer_message;
    /**
     * The agent message layout is inflated for three row types: plain agent text, linked text and
     * agent links.
     */
    public static final int agent_message = R.layout.lp_agent_message;
    public static final int agent_structured_content = R.layout.lp_agent_structured_content;
    public static final int date_header = R.layout.lp_date_header;

    private LayoutResources() {
    }
}
