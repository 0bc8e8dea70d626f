package com.cybevia.android.lib_common.utils;

public class VersionUtils {
    /**
     * Compares dotted versions part by part as numbers: -1 when currentVersion is lower than
     * newVersion (an update is offered), 0 when equal, 1 when currentVersion is higher.
     */
    public static int compare(String newVersion, String currentVersion) {
        String[] a = newVersion.trim().split("\\.");
        String[] b = currentVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? ParseUtils.toInt(a[i]) : 0;
            int y = i < b.length ? ParseUtils.toInt(b[i]) : 0;
            if (x != y) {
                return y < x ? -1 : 1;
            }
        }
        return 0;
    }
}
