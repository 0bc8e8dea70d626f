/*
 * Maps app-state notifications onto the window's visibility: foreground and background both hide
 * it, while onAppDismissed shows it.
 */
package com.music.windowUtil;

class FloatLifecycleHandler implements FloatLifecycleCallback {
    final MusicFloatWindow floatWindow;

    FloatLifecycleHandler(MusicFloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    public void onAppForeground() {
        this.floatWindow.hide();
    }

    public void onAppBackground() {
        this.floatWindow.hide();
    }

    public void onAppDismissed() {
        this.floatWindow.show();
    }
}
