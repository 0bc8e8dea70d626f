package com.pelnotro.better.module_word.readaloud.presenter;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Recorder events for ReadAloudPresenterAlt. Every event hides loading, so the indicator is hidden
 * again on each progress and volume tick.
 */
class ViewRecordCallback extends a_2<File> {
    final ReadAloudPresenterAlt presenter;

    ViewRecordCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(File result) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onRecordSaved(result);
        }
    }

    @Override
    public void a(int currentTime) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onProgress(currentTime);
        }
    }

    @Override
    public void a(float db) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onVolumeChanged(db);
        }
    }

    @Override
    public void a(String filePath) {
        // Only the String event runs the base handling before the view is told.
        super.a(filePath);
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onTextReady(filePath);
        }
    }
}
