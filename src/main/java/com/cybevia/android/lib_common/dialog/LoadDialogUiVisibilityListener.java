/*
 * Puts a LoadDialog's window back into full-screen mode with hidden navigation each time the
 * system UI visibility changes, so bars that reappear are hidden again.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Build;
import android.view.View;

class LoadDialogUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {


    final LoadDialog dialog;

    LoadDialogUiVisibilityListener(LoadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        int uiOption = 0;
        // IMMERSIVE_STICKY exists only from KitKat, so earlier releases use LOW_PROFILE instead,
        // which dims the bars rather than keeping them hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }else {
            uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // The reported visibility value is ignored; on a given device the same flag set is written
        // every time.
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOption);
    }
}
