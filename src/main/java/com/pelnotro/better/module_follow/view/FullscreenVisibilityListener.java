/*
 * Keeps the chapter video screen fullscreen. Whenever the system UI visibility changes, it
 * re-applies flags to the activity's decor view that hide the status and navigation bars.
 */
package com.pelnotro.better.module_follow.view;

import android.os.Build;
import android.view.View;

class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    final ChapterVideoActivity activity;

    FullscreenVisibilityListener(ChapterVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Stay in a fullscreen immersive mode
        int fullscreenFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        // From KitKat on, IMMERSIVE_STICKY lets the bars reappear briefly after a swipe and then
        // hide again. Older versions get LOW_PROFILE instead, because the sticky flag does not
        // exist there.
        activity.getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags);
    }
}
