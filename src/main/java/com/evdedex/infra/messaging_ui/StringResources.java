/*
 * Constants mapping the conversation screen's string names to string resource ids, for dialogs,
 * off-hours notices, time-to-respond messages and accessibility descriptions.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Strings of the conversation screen's dialogs and notices. */
public final class StringResources {
    public static final int dialog_title = R.string.lp_dialog_title;
    /**
     * Message, confirm label and cancel label of the clear-history dialog.
     */
    public static final int clear_history_message = R.string.lp_clear_history_message;
    public static final int clear_history_confirm = R.string.lp_clear_history_confirm;
    public static final int clear_history_cancel = R.string.lp_clear_history_cancel;
    /**
     * Message and button of the notice that a conversation is still active.
     */
    public static final int conversation_active_message = R.string.lp_conversation_active_message;
    public static final int conversation_active_ok = R.string.lp_conversation_active_ok;
    /**
     * Title, message and button of the notice dialog.
     */
    public static final int notice_dialog_title = R.string.lp_notice_dialog_title;
    public static final int notice_dialog_message = R.string.lp_notice_dialog_message;
    public static final int notice_dialog_ok = R.string.lp_notice_dialog_ok;
    /**
     * Off-hours texts: formats for a date and time, for today and for tomorrow, plus time units
     * and the patterns used to format times and dates.
     */
    public static final int off_hours_date_time_format = R.string.lp_off_hours_date_time_format;
    public static final int off_hours_today_format = R.string.lp_off_hours_today_format;
    public static final int off_hours_tomorrow_format = R.string.lp_off_hours_tomorrow_format;
    public static final int off_hours_time_units = R.string.lp_off_hours_time_units;
    public static final int off_hours_time_pattern = R.string.lp_off_hours_time_pattern;
    public static final int off_hours_date_pattern = R.string.lp_off_hours_date_pattern;
    /**
     * Prefixes, labels and content descriptions used to describe agents, messages, links, errors
     * and navigation.
     */
    public static final int agent_message_prefix = R.string.lp_agent_message_prefix;
    public static final int content_description_agent = R.string.lp_content_description_agent;
    /**
     * The font name is a string resource, so it can be set per app in resources.
     */
    public static final int custom_font_name = R.string.lp_custom_font_name;
    public static final int errorDescriptionLabel = R.string.lp_error_description_label;
    public static final int messageDescriptionLabel = R.string.lp_message_description_label;
    public static final int messageDescriptionPrefix = R.string.lp_message_description_prefix;
    public static final int navigation_content_description = R.string.lp_navigation_content_description;
    public static final int string_role_link_description = R.string.lp_link_role_description;
    public static final int string_status_not_viewed = R.string.lp_status_not_viewed;
    public static final int structured_content_load_failed = R.string.lp_structured_content_load_failed;
    /**
     * Time-to-respond texts: one for a reply expected shortly, and a template that places a
     * timestamp.
     */
    public static final int ttr_shortly_message = R.string.lp_ttr_shortly_message;
    public static final int ttr_timestamp_template = R.string.lp_ttr_timestamp_template;
    public static final int conversation_title = R.string.lp_conversation_title;
    public static final int error_title = R.string.lp_error_title;
    public static final int urlDescriptionLabel = R.string.lp_url_description_label;
    public static final int lp_accessibility_agent = R.string.lp_accessibility_agent;
    /**
     * Format string for the row that reports a submitted form.
     */
    public static final int form_submitted_format = R.string.lp_form_submitted_format;

    private StringResources() {
    }
}
