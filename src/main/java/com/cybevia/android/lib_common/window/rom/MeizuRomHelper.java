package com.cybevia.android.lib_common.window.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay (floating window) permission on Meizu ROMs: check, and open the page that grants it.
 */
public class MeizuRomHelper {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static boolean checkPermission(Context context) {
        return checkFloatWindowPermission(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        RomDetector.startFirst(context, intent);
    }
}
