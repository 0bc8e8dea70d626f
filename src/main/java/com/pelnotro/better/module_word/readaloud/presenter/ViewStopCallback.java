package com.pelnotro.better.module_word.readaloud.presenter;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

class ViewStopCallback extends a_2<File> {
    final ReadAloudPresenterAlt presenter;

    ViewStopCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    /**
     * The base stop handling runs before the view is told that recording stopped.
     */
    @Override
    public void a() {
        super.a();
        if (presenter.getView() != null) {
            presenter.getView().onRecordStopped();
        }
    }
}
