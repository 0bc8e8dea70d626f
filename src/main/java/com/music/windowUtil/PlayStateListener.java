package com.music.windowUtil;

import com.lzx.starrysky.playback.o;

import org.jetbrains.annotations.NotNull;

class PlayStateListener implements com.lzx.starrysky.c_2 {
    final MusicFloatWindow floatWindow;

    PlayStateListener(MusicFloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    public void a(@NotNull o stateInfo) {
        // Only the exact string PLAYING counts as playing; every other state shows the paused
        // look.
        if (stateInfo.c().equals("PLAYING")) {
            this.floatWindow.showPlaying();
        } else {
            this.floatWindow.showPaused();
        }
    }
}
