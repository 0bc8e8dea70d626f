package com.cybevia.android.lib_common.utils;

import android.content.Context;

public class DimenUtils {
    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
