/*
 * Mirrors player stage changes into the window. Only the exact stage string PLAYING calls
 * showPlaying, and every other stage string calls showPaused.
 */
package com.music.windowUtil;

import com.lzx.starrysky.playback.PlaybackStage;

import org.jetbrains.annotations.NotNull;

class PlayStateListener implements com.lzx.starrysky.OnPlayerEventListener {
    final MusicFloatWindow floatWindow;

    PlayStateListener(MusicFloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    public void onPlaybackStageChange(@NotNull PlaybackStage stateInfo) {
        if (stateInfo.getStage().equals("PLAYING")) {
            this.floatWindow.showPlaying();
        } else {
            this.floatWindow.showPaused();
        }
    }
}
