package com.garvatec.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time conversions. Server times (server_time, start_time) are in seconds.
 */
public class TimeUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" in seconds since 1970; 0 when the text is no such time.
     */
    public static long toTimestamp(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A length of time given as a number of seconds; 0 when the text is no number.
     */
    public static long parseSortTime(String seconds) {
        if (seconds == null) {
            return 0;
        }
        try {
            return Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether at least interval has passed from last to now (all in seconds).
     */
    public static boolean isIntervalExceeded(long last, long now, long interval) {
        return now - last >= interval;
    }

    /**
     * Hours in seconds, the unit of server_time.
     */
    public static long fromHours(int hours) {
        return hours * 3600L;
    }

    /**
     * A device time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
