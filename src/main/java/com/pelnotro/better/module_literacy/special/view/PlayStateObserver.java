/*
 * Maps StarrySky playback stages to SpecialAudioDetailActivity's playing state. Only the stage
 * string "PLAYING" reports true.
 */
package com.pelnotro.better.module_literacy.special.view;

import androidx.lifecycle.Observer;

import com.lzx.starrysky.playback.PlaybackStage;

class PlayStateObserver implements Observer<PlaybackStage> {

    final SpecialAudioDetailActivity activity;

    PlayStateObserver(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PlaybackStage playbackStage) {

        switch (playbackStage.getStage()) {
            case "PLAYING":
                activity.updatePlayingState(true);
                break;
            // Every other stage string reports not playing.
            default:
                activity.updatePlayingState(false);
                break;
        }
    }
}
