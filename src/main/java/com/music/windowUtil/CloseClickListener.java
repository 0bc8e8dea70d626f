/*
 * Closes the floating player on click by calling dismiss, which also clears the current player.
 */
package com.music.windowUtil;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MusicFloatWindow floatWindow;

    CloseClickListener(MusicFloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    public void onClick(View v) {
        this.floatWindow.dismiss();
    }
}
