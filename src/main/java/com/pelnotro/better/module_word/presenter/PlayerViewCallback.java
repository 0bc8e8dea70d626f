package com.pelnotro.better.module_word.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * {@link PlayerCallback}: forwards the player events to the view so it can update its UI.
 */
class PlayerViewCallback extends PlayerCallback<String> {

    final WordPresenter presenter;

    PlayerViewCallback(WordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // Called right after playback starts, from the model's prepared listener.
        super.onPrepared(mediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onPlayerPrepared(mediaPlayer);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // The model's playAudio calls onCompletion from its completion listener, so this runs when
        // playback ends.
        super.onCompletion(mediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onPlayerCompletion(mediaPlayer);
        }
    }
}
