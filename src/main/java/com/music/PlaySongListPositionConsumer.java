/*
 * Steps back through the lists: the navigator's previous id before currentSongListId is passed to
 * playById, and nothing happens when it is -1.
 */
package com.music;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class PlaySongListPositionConsumer implements Consumer<Unit> {
    final MusicActivity activity;

    PlaySongListPositionConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        if (activity.playlistNavigator.getPreviousId(activity.currentSongListId) != -1) {
            activity.playerController.playById(activity, activity.playlistNavigator.getPreviousId(activity.currentSongListId));
        }
    }
}
