/*
 * EvaluationPresenter.stopAudio passes this callback; once the player is released it runs the base
 * release handling, then tells an attached view.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

class PreloadCallback extends PlayerCallback<String> {

    final EvaluationPresenter presenter;

    PreloadCallback(EvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (presenter.getView() != null) {
            presenter.getView().onPlayerReleased();
        }
    }
}
