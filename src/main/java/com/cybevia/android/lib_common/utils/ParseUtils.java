package com.cybevia.android.lib_common.utils;

public class ParseUtils {
    /** 0 when value is null or not a number. */
    public static int toInt(Object value) {
        return (int) toLong(value);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return (long) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
