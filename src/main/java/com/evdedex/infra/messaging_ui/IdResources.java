/*
 * Constants mapping the conversation screen's view names to view ids. Several names point to the
 * same id, so lookups through any of them find the same view.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** View ids of the conversation screen. */
public final class IdResources {
    /**
     * The agent avatar id is reachable as iv_agent_avatar, lpui_agent_bubbleAvatar and
     * iv_agent_link_avatar.
     */
    public static final int iv_agent_avatar = R.id.lpui_agent_avatar;
    public static final int lpui_agent_bubbleAvatar = R.id.lpui_agent_avatar;
    public static final int messageErrorIcon = R.id.lpui_message_error_icon;
    public static final int messageStatusIcon = R.id.lpui_message_status_icon;
    public static final int messageStatusText = R.id.lpui_message_status_text;
    public static final int off_hours_text = R.id.lpui_off_hours_text;
    public static final int structured_content_container = R.id.lpui_structured_content_container;
    public static final int structured_content_layout = R.id.lpui_structured_content_layout;
    public static final int ttr_anchor = R.id.lpui_ttr_anchor;
    /**
     * Unlike the others, this points to snackbar_text, the id of a snackbar's text view, rather
     * than one of this screen's own ids.
     */
    public static final int ttr_snackbar_text = R.id.snackbar_text;
    /**
     * The animated indicator and the plain indicator resolve to the same view.
     */
    public static final int typing_animated_indicator = R.id.lpui_typing_indicator;
    public static final int typing_indicator = R.id.lpui_typing_indicator;
    public static final int message_text = R.id.lpui_message_text;
    public static final int message_timestamp = R.id.lpui_message_timestamp;
    public static final int message_content = R.id.lpui_message_content;
    /**
     * Ids of the conversation fragment's toolbar, list, input, send button and overlay.
     */
    public static final int conversation_toolbar = R.id.lpui_conversation_toolbar;
    public static final int conversation_list = R.id.lpui_conversation_list;
    public static final int conversation_input = R.id.lpui_conversation_input;
    public static final int conversation_send = R.id.lpui_conversation_send;
    public static final int conversation_overlay = R.id.lpui_conversation_overlay;
    public static final int iv_agent_link_avatar = R.id.lpui_agent_avatar;

    private IdResources() {
    }
}
