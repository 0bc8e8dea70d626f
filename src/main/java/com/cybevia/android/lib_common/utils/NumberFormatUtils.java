package com.cybevia.android.lib_common.utils;

import java.util.Locale;

public class NumberFormatUtils {
    /**
     * Counts from 10000 up are shown in 万 with one decimal.
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.getDefault(), "%.1f万", count / 10000f);
    }
}
