package com.cybevia.android.lib_common.window.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Overlay (floating window) permission on Huawei ROMs: check, and open the page that grants it.
 */
public class HuaweiRomHelper {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static boolean checkPermission(Context context) {
        return checkFloatWindowPermission(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        RomDetector.startFirst(context, intent);
    }
}
