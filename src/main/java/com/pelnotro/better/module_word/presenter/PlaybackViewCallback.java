package com.pelnotro.better.module_word.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

/**
 * {@link PlayerCallback}: shows the second loading indicator when the player is released.
 */
class PlaybackViewCallback extends PlayerCallback<String> {

    final WordPresenter presenter;

    PlaybackViewCallback(WordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onRelease() {
        // Reached only when stopPlayback finds a player to release.
        super.onRelease();
        if (presenter.getView() != null) {
            presenter.getView().showLoading2();
        }
    }
}
