package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;

/**
 * Result of stopRecord. It calls the base onStop() first, then tells an attached view that recording
 * stopped.
 */
class RecordStopCallback extends RecordCallback<File> {

    final RecordPresenter presenter;

    RecordStopCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter.getView() != null) {
            presenter.getView().onRecordStopped();
        }
    }
}
