/*
 * Refreshes the circular progress view from the player's duration and current position each time
 * its timer runs it. It does nothing until progressView is bound.
 */
package com.music.windowUtil;

class ProgressUpdater implements Runnable {
    final MusicFloatWindow floatWindow;

    ProgressUpdater(MusicFloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public void run() {
        if (this.floatWindow.progressView != null) {
            this.floatWindow.progressView.setMaxProgress(com.lzx.starrysky.StarrySky.with().getDuration());
            this.floatWindow.progressView.setCurrent(com.lzx.starrysky.StarrySky.with().getPlayingPosition());
        }
    }
}
