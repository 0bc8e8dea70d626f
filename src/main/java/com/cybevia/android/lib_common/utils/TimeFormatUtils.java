package com.cybevia.android.lib_common.utils;

public class TimeFormatUtils {
    /**
     * Seconds as mm:ss.
     */
    public static String formatTime(int seconds) {
        return TimeUtils.formatSeconds(seconds);
    }

    public static String formatSeconds(int seconds) {
        return TimeUtils.formatSeconds(seconds);
    }
}
