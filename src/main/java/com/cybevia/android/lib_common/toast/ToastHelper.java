package com.cybevia.android.lib_common.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private static Toast toast;

    /** The toast shown last, or null. */
    public static Toast getToast() {
        return toast;
    }

    /** Makes the toast for text, cancelling the one shown before; the caller shows it. */
    static Toast make(Context context, String text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        return toast;
    }

    static void show(Context context, String text, int duration) {
        make(context, text, duration).show();
    }

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }
}
