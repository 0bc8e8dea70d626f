package com.cybevia.android.lib_common.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Duration arguments in milliseconds: 3500 and up show a long toast.
 */
public class ToastUtils {
    public static void showShort(Context context, String text) {
        ToastHelper.show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
        ToastHelper.show(context, text, Toast.LENGTH_LONG);
    }

    public static void show(Context context, String text) {
        showShort(context, text);
    }

    public static void show(Context context, String text, int duration) {
        ToastHelper.show(context, text, duration >= 3500 || duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(Context context, String text, int duration) {
        show(context, text, duration);
    }

    public static void showForDuration(Context context, String text, int duration) {
        show(context, text, duration);
    }

    public static void showFor(Context context, String text, int duration) {
        show(context, text, duration);
    }

    public static void showCenter(Context context, String text) {
        Toast toast = ToastHelper.make(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showBottom(Context context, String text) {
        Toast toast = ToastHelper.make(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
