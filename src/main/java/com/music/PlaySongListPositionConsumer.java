package com.music;

import io.reactivex.functions.Consumer;

import kotlin.da;

class PlaySongListPositionConsumer implements Consumer<da> {
    final MusicActivity activity;

    PlaySongListPositionConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(da o) throws Exception {
        // getPreviousId returns -1 when there is no earlier list, and then nothing is played.
        if (activity.playlistNavigator.getPreviousId(activity.currentSongListId) != -1) {
            activity.playerController.playById(activity.context, activity.playlistNavigator.getPreviousId(activity.currentSongListId));
        }
    }
}
