/*
 * Keeps a NormalChangeBtnAlertDialog's window in full-screen mode with hidden navigation by
 * writing system UI flags to the stored window's decor view each time visibility changes.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Build;
import android.view.View;
import android.view.Window;

class NormalChangeBtnUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {


    final NormalChangeBtnAlertDialog dialog;
    /**
     * Window whose decor view receives the flags; the caller passes it in separately from the
     * dialog.
     */
    final Window window;

    NormalChangeBtnUiVisibilityListener(NormalChangeBtnAlertDialog dialog, Window window) {

        this.dialog = dialog;
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {

        int uiOption = 0;
        // IMMERSIVE_STICKY was added in KitKat; older releases fall back to LOW_PROFILE, so their
        // bars are only dimmed and not kept hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // The flags are written whatever visibility was reported, so bars the system brought back
        // are hidden again.
        window.getDecorView().setSystemUiVisibility(uiOption);
    }
}
