package com.evdedex.infra.messaging_ui.uicomponents.list.format;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * The relative day of a time for a date header: "Today", "Yesterday", or the date.
 */
public final class TimestampFormatter {

    private TimestampFormatter() {
    }

    public static String format(Context context, long timestamp) {
        return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_SHOW_DATE).toString();
    }
}
