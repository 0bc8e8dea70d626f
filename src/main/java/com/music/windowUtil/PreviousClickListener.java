/*
 * Plays the previous track on click by delegating to the window's playPrevious navigation.
 */
package com.music.windowUtil;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final MusicFloatWindow floatWindow;

    PreviousClickListener(MusicFloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    public void onClick(View v) {
        this.floatWindow.playPrevious();
    }
}
