/*
 * Tells ReadAloudPresenter's view that playback ended once stopPlay releases the player.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

class ViewStartCallbackAlt extends PlayerCallback<String> {
    final ReadAloudPresenter presenter;

    ViewStartCallbackAlt(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A player release reaches the view as onPlayStop.
     */
    @Override
    public void onRelease() {
        // The base release step completes before the view is notified.
        super.onRelease();
        if (presenter.getView() != null) {
            presenter.getView().onPlayStop();
        }
    }
}
