/*
 * Forwards audio player events for ReadingPresenterImpl to its view. After PlayerCallback's own
 * handling runs, the prepared and completed events are passed on with the same IMediaPlayer.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ReadingPlaybackCallback extends PlayerCallback<String> {

    final ReadingPresenterImpl presenter;

    ReadingPlaybackCallback(ReadingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The base handling runs first on each event. The view call is skipped when no view is
        // attached.
        super.onPrepared(iMediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onPlayerPrepared(iMediaPlayer);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        super.onCompletion(iMediaPlayer);
        if (presenter.getView() != null) {
            presenter.getView().onPlayerCompleted(iMediaPlayer);
        }
    }
}
