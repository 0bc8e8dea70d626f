package com.cybevia.android.lib_common.utils;

public class NumberUtils {
    public static long toLong(Object value) {
        return ParseUtils.toLong(value);
    }
}
