package com.pelnotro.better.module_word.readaloud.presenter;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Recorder events for ReadAloudPresenter. Unlike ViewRecordCallback, none of these touch the
 * loading indicator.
 */
class ViewRecordCallbackAlt extends a_2<File> {
    final ReadAloudPresenter presenter;

    ViewRecordCallbackAlt(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(File result) {
        if (presenter.getView() != null) {
            presenter.getView().onRecordSaved(result);
        }
    }

    @Override
    public void a(int currentTime) {
        if (presenter.getView() != null) {
            presenter.getView().onProgress(currentTime);
        }
    }

    @Override
    public void a(float db) {
        if (presenter.getView() != null) {
            presenter.getView().onVolumeChanged(db);
        }
    }

    @Override
    public void a(String filePath) {
        // Only the String event runs the base handling before the view is told.
        super.a(filePath);
        if (presenter.getView() != null) {
            presenter.getView().onTextReady(filePath);
        }
    }
}
