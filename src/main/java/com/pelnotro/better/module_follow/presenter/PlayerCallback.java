/*
 * Player events for EvaluationPresenter.playAudio. It extends the lib_common PlayerCallback, named
 * in full because this class shares its simple name, and forwards prepare and completion events to
 * the view after the base handler runs.
 */
package com.pelnotro.better.module_follow.presenter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerCallback extends com.cybevia.android.lib_common.header.PlayerCallback<String> {

    final EvaluationPresenter presenter;

    PlayerCallback(EvaluationPresenter presenter) {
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
        if (presenter.getView() != null) {
            presenter.getView().onPlayerCompletion(iMediaPlayer);
        }
    }
}
