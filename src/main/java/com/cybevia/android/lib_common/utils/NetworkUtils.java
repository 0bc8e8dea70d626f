package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cybevia.android.lib_common.app.AppContext;

public class NetworkUtils {
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** For the application context. */
    public static boolean isConnected() {
        return isConnected(AppContext.appContext);
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }
}
