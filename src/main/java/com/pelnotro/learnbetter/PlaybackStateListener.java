/*
 * Pauses StarrySky playback whenever the reported audio focus state is -1 or 0; all other states
 * are ignored, so playback is never resumed from here.
 */
package com.pelnotro.learnbetter;

import com.lzx.basecode.FocusInfo;
import com.lzx.starrysky.AudioFocusChangeListener;
import com.lzx.starrysky.StarrySky;

import org.jetbrains.annotations.NotNull;

class PlaybackStateListener implements AudioFocusChangeListener {
    final MyApplication application;

    PlaybackStateListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onAudioFocusChange(@NotNull FocusInfo state) {
        if (state.getAudioFocusState() == -1
                || state.getAudioFocusState() == 0) {
            StarrySky.with().pauseMusic();
        }
    }
}
