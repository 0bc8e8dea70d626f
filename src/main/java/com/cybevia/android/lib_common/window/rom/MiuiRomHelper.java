package com.cybevia.android.lib_common.window.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay (floating window) permission on MIUI ROMs: check, and open the page that grants it.
 */
public class MiuiRomHelper {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static boolean checkPermission(Context context) {
        return checkFloatWindowPermission(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        RomDetector.startFirst(context, intent);
    }
}
