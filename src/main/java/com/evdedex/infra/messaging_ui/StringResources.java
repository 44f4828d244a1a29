package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Strings of the conversation screen's dialogs and notices. */
public final class StringResources {
    public static final int dialog_title = R.string.lp_dialog_title;
    public static final int clear_history_message = R.string.lp_clear_history_message;
    public static final int clear_history_confirm = R.string.lp_clear_history_confirm;
    public static final int clear_history_cancel = R.string.lp_clear_history_cancel;
    public static final int conversation_active_message = R.string.lp_conversation_active_message;
    public static final int conversation_active_ok = R.string.lp_conversation_active_ok;
    public static final int notice_dialog_title = R.string.lp_notice_dialog_title;
    public static final int notice_dialog_message = R.string.lp_notice_dialog_message;
    public static final int notice_dialog_ok = R.string.lp_notice_dialog_ok;
    public static final int off_hours_date_time_format = R.string.lp_off_hours_date_time_format;
    public static final int off_hours_today_format = R.string.lp_off_hours_today_format;
    public static final int off_hours_tomorrow_format = R.string.lp_off_hours_tomorrow_format;
    public static final int off_hours_time_units = R.string.lp_off_hours_time_units;
    public static final int off_hours_time_pattern = R.string.lp_off_hours_time_pattern;
    public static final int off_hours_date_pattern = R.string.lp_off_hours_date_pattern;

    private StringResources() {
    }
}
