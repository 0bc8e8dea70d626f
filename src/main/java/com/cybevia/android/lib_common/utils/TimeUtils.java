package com.cybevia.android.lib_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * seconds: a Unix time in seconds as text, shown as HH:mm.
     */
    public static String formatTime(String seconds) {
        return formatTime(Long.parseLong(seconds.trim()) * 1000L, "HH:mm");
    }

    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /**
     * seconds: a Unix time in seconds as text; text that is no number is returned as it is.
     */
    public static String formatDate(String seconds) {
        try {
            return formatTime(Long.parseLong(seconds.trim()) * 1000L, "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
    }

    /**
     * A duration in seconds as "m分s秒".
     */
    public static String formatDuration(long seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * A duration in seconds as mm:ss.
     */
    public static String formatSeconds(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Turns a time text in seconds ("12.5" or "00:01:02.5") into units of 1/unit second,
     * e.g. unit 1000 gives milliseconds.
     */
    public static long toTimeSpan(String time, long unit) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        double seconds = 0;
        for (String part : time.trim().split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (long) (seconds * unit);
    }
}
