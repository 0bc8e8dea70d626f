package com.cybevia.android.lib_common.utils;

public class LogUtils {
    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
