/*
 * Formats dates as yyyy-MM-dd'T'HH:mm:ss text through one shared static formatter in the default
 * time zone; convertDate is static, so the singleton isn't needed to call it.
 */
package au.com.pelrilix.konductor.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {
    private static DateHelper instance;
    private static SimpleDateFormat lastReadFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    private DateHelper() {
    }

    public static DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }

    public static String convertDate(Date date) {
        return lastReadFormat.format(date);
    }
}
