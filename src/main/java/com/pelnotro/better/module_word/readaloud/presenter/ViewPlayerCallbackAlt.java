/*
 * Forwards prepare and completion events from ReadAloudPresenter's playAudio to its view. Each
 * event is passed on after PlayerCallback's own handling of the same event.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ViewPlayerCallbackAlt extends PlayerCallback<String> {
    final ReadAloudPresenter presenter;

    ViewPlayerCallbackAlt(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Base handling comes first, so the player is in the base class's prepared state when the
        // view sees it.
        super.onPrepared(iMediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onPlayPrepared(iMediaPlayer);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        super.onCompletion(iMediaPlayer);
        // A detached view misses the completion event; nothing is queued for later.
        if (presenter.getView() != null) {
            presenter.getView().onPlayCompleted(iMediaPlayer);
        }
    }
}
