package com.cybevia.android.lib_common.utils;

import java.util.Calendar;

public class DateUtils {
    public static String formatTime(long millis, String pattern) {
        return TimeUtils.formatTime(millis, pattern);
    }

    /**
     * The start (00:00 local time) of the day holding millis.
     */
    public static long toDayMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
