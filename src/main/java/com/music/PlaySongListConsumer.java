/*
 * Steps forward through the lists: the navigator's next id after currentSongListId is passed to
 * playById, and nothing happens when it is -1.
 */
package com.music;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class PlaySongListConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    PlaySongListConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        if (activity.playlistNavigator.getNextId(activity.currentSongListId) != -1) {
            activity.playerController.playById(activity, activity.playlistNavigator.getNextId(activity.currentSongListId));
        }
    }
}
