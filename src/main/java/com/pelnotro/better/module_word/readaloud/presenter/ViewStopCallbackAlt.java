package com.pelnotro.better.module_word.readaloud.presenter;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

class ViewStopCallbackAlt extends a_2<File> {
    final ReadAloudPresenter presenter;

    ViewStopCallbackAlt(ReadAloudPresenter presenter) {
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
