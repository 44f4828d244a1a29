/*
 * Compares a timestamp's calendar day with today shifted by a number of days. Also formats times
 * and dates either with a caller pattern or with a locale DateFormat style.
 */
package com.evdedex.infra.utils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates of the chat's notices. A pattern, when given, wins over the DateFormat style; the units of
 * a time are its "am,pm" markers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    private static boolean isDaysFromToday(long time, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(time);
        // Uses the default time zone. When days is -1 on the first day of a year, add rolls back
        // into the previous year, so matching both YEAR and DAY_OF_YEAR still finds the right day.
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long time) {
        return isDaysFromToday(time, 0);
    }

    public static boolean isYesterday(long time) {
        return isDaysFromToday(time, -1);
    }

    public static boolean isTomorrow(long time) {
        return isDaysFromToday(time, 1);
    }

    public static String formatTime(String pattern, int style, long time, String units) {
        // A null or empty pattern falls back to the locale's time format of the given style.
        DateFormat format = pattern == null || pattern.isEmpty() ? DateFormat.getTimeInstance(style) : new SimpleDateFormat(pattern);
        // A null units string gives no markers. Markers replace the AM/PM strings only when the
        // split yields exactly two parts and the format is a SimpleDateFormat: "am,pm" gives two
        // parts, while "am" gives one and is ignored.
        String[] markers = units == null ? new String[0] : units.split(",");
        if (markers.length == 2 && format instanceof SimpleDateFormat) {
            DateFormatSymbols symbols = ((SimpleDateFormat) format).getDateFormatSymbols();
            // getDateFormatSymbols returns a copy, so the changed symbols must be set back on the
            // format.
            symbols.setAmPmStrings(markers);
            ((SimpleDateFormat) format).setDateFormatSymbols(symbols);
        }
        return format.format(new Date(time));
    }

    public static String formatDate(String pattern, int style, long time) {
        DateFormat format = pattern == null || pattern.isEmpty() ? DateFormat.getDateInstance(style) : new SimpleDateFormat(pattern);
        return format.format(new Date(time));
    }
}
