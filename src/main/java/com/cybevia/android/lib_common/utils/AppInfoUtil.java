package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppInfoUtil {
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /**
     * Phone and app facts, one per line, for the debug window.
     */
    public static String getPhoneInfo(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        StringBuilder sb = new StringBuilder();
        sb.append("品牌：").append(Build.BRAND).append('\n');
        sb.append("型号：").append(Build.MODEL).append('\n');
        sb.append("系统版本：Android ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("设备ID：").append(DeviceInfo.getDeviceId(context)).append('\n');
        sb.append("包名：").append(packageName).append('\n');
        if (info != null) {
            sb.append("版本：").append(info.versionName).append(" (").append(info.versionCode).append(')');
        }
        return sb.toString();
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
