/*
 * Forwards playback events from ReadAloudPresenterAlt's downloadAudio to its view. It reports when
 * the player is prepared and when playback completes, each after PlayerCallback's own handling.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ViewPlayerCallback extends PlayerCallback<String> {
    final ReadAloudPresenterAlt presenter;

    ViewPlayerCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        super.onPrepared(iMediaPlayer);
        if (presenter.getView() != null) {
            // The view receives the player instance itself, not just a notification.
            presenter.getView().onPlayPrepared(iMediaPlayer);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        super.onCompletion(iMediaPlayer);
        // Completion reaches the view only if it is still attached.
        if (presenter.getView() != null) {
            presenter.getView().onPlayCompleted(iMediaPlayer);
        }
    }
}
