package com.cybevia.android.lib_common.window.rom;

import android.content.Context;
import android.content.Intent;

/**
 * Overlay (floating window) permission on 360 ROMs: check, and open the page that grants it.
 */
public class Rom360Helper {

    public static boolean checkFloatWindowPermission(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static boolean checkPermission(Context context) {
        return checkFloatWindowPermission(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        RomDetector.startFirst(context, intent);
    }
}
