/*
 * Handles the release event from ReadingPresenterImpl.stopAudio. The base onRelease runs first,
 * then the attached view's showError is called; with no view attached, nothing further happens.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.header.PlayerCallback;

class ReadingStartCallback extends PlayerCallback<String> {

    final ReadingPresenterImpl presenter;

    ReadingStartCallback(ReadingPresenterImpl presenter) {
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
