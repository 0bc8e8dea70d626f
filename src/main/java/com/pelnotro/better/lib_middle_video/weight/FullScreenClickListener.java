/*
 * Handles a tap by calling the activity's showFull and then clickForFullScreen, in that order.
 */
package com.pelnotro.better.lib_middle_video.weight;

import android.view.View;

class FullScreenClickListener implements View.OnClickListener {
    final BaseVideoActivity activity;

    FullScreenClickListener(BaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showFull();
        activity.clickForFullScreen();
    }
}
