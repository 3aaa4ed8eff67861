package net.solroto.clickcat.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between epoch milliseconds and date texts.
 */
public class CalendarUtil {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimeString(long time) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(time));
    }

    /**
     * The date text read with pattern, in epoch milliseconds; 0 when it cannot be read.
     */
    public static long stringToLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
