/*
 * Tells ReadAloudPresenterAlt's view that playback has ended once the player is released by the
 * stop request.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

class ViewStartCallback extends PlayerCallback<String> {
    final ReadAloudPresenterAlt presenter;

    ViewStartCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    /**
     * A player release reaches the view as onPlayStopped.
     */
    @Override
    public void onRelease() {
        // PlayerCallback's release handling runs before the view is told.
        super.onRelease();
        if (presenter.getView() != null) {
            presenter.getView().onPlayStopped();
        }
    }
}
