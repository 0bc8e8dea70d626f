/*
 * Toggles playback from the overlay's play/pause button through the shared player instance.
 */
package com.music.windowUtil;

import android.view.View;

import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;

class PlayPauseClickListener implements View.OnClickListener {
    final MusicFloatWindow floatWindow;

    PlayPauseClickListener(MusicFloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public void onClick(View v) {
        // While playing, it pauses. Otherwise it resumes only when MusicStatusLiveData holds null
        // or 1, and any other status value leaves playback untouched.
        if (com.lzx.starrysky.StarrySky.with().isPlaying()) {
            com.lzx.starrysky.StarrySky.with().pauseMusic();
        } else {
            if (MusicStatusLiveData.getInstance().getValue() == null) {
                com.lzx.starrysky.StarrySky.with().restoreMusic();
            } else if (MusicStatusLiveData.getInstance().getValue() == 1) {
                com.lzx.starrysky.StarrySky.with().restoreMusic();
            }
        }
    }
}
