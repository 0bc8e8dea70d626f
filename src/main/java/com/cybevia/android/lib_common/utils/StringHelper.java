package com.cybevia.android.lib_common.utils;

public class StringHelper {
    public static boolean isEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
