/*
 * Forwards the player's prepare and completion events from RecordPresenter.playAudio to the
 * attached view, each after the base PlayerCallback handling has run.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlaybackCallback extends PlayerCallback<String> {

    final RecordPresenter presenter;

    PlaybackCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        super.onPrepared(iMediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onPlayerPrepared(iMediaPlayer);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        super.onCompletion(iMediaPlayer);
        // With no view attached, completion is handled only by the base class.
        if (presenter.getView() != null) {
            presenter.getView().onPlayerCompletion(iMediaPlayer);
        }
    }
}
