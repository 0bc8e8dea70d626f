package com.cybevia.android.lib_common.utils;

import android.content.Context;

import com.cybevia.android.lib_common.app.AppContext;

public class AppContextHolder {
    public static Context getContext() {
        return checkNotNull(AppContext.appContext);
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
