// Stand-in for ViseUtils com.vise.utils.handler.HandlerUtil (library not served; written from the callers).
package com.vise.utils.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Posts the runnable to the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
