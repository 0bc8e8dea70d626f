package com.cybevia.android.lib_common.utils;

public class ClickHelper {
    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }
}
