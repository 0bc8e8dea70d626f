/*
 * Handles the release event from QuestionPresenterImpl.stopPlayback. The base onRelease runs
 * first, then the attached view's showError is called, if there is a view.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

class StartCallback extends PlayerCallback<String> {

    final QuestionPresenterImpl presenter;

    StartCallback(QuestionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (presenter.getView() != null) {
            presenter.getView().showError();
        }
    }
}
