/*
 * Used by FollowPresenter.playAudio: the player's prepare and completion events run the base
 * PlayerCallback handler first, then go to the attached FollowView with the same IMediaPlayer.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerStateCallback extends PlayerCallback<String> {

    final FollowPresenter presenter;

    PlayerStateCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        super.onPrepared(iMediaPlayer);
        // Nothing reaches the view if none is attached when the player becomes ready.
        if (presenter.getView() != null) {
            presenter.getView().onPlayerPrepared(iMediaPlayer);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        super.onCompletion(iMediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onPlayerCompletion(iMediaPlayer);
        }
    }
}
