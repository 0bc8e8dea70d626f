package com.cybevia.android.lib_common.utils;

import android.content.Context;

public class AppUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        return AppInfoUtil.isAppInstalled(context, packageName);
    }
}
