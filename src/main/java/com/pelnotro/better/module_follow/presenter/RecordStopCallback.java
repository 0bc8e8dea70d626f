package com.pelnotro.better.module_follow.presenter;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Result of stopRecord. It calls the base a() first, then tells an attached view that recording
 * stopped.
 */
class RecordStopCallback extends a_2<File> {

    final RecordPresenter presenter;

    RecordStopCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        super.a();
        if (presenter.getView() != null) {
            presenter.getView().onRecordStopped();
        }
    }
}
