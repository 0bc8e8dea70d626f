package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dp * dm.density + 0.5f);
    }

    /**
     * The value is already in pixels (Resources.getDimension); it is rounded to whole pixels.
     */
    public static int dimensionToPixels(Context context, float dimension) {
        return (int) (dimension + 0.5f);
    }
}
