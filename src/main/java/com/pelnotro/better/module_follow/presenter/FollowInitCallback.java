/*
 * FollowPresenter.stopAudio passes this callback; when the player is released it runs the base
 * handling first, then tells an attached view.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

class FollowInitCallback extends PlayerCallback<String> {

    final FollowPresenter presenter;

    FollowInitCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if(presenter.getView() != null) {
            presenter.getView().onPlayerReleased();
        }
    }
}
