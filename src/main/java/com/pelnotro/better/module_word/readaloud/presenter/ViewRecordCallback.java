/*
 * Routes recorder events for ReadAloudPresenterAlt to its view: the saved file, elapsed time,
 * volume level and error text. Loading is hidden before each one.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;

class ViewRecordCallback extends RecordCallback<File> {
    final ReadAloudPresenterAlt presenter;

    ViewRecordCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(File result) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // The recorded File is passed as is; the view decides whether to upload it.
            presenter.getView().onRecordSaved(result);
        }
    }

    @Override
    public void onTimeUp(int currentTime) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // currentTime is handed to onProgress unchanged.
            presenter.getView().onProgress(currentTime);
        }
    }

    @Override
    public void onTick(float db) {
        // hideLoading runs on every volume tick, so the indicator is cleared as soon as the
        // recorder starts producing ticks.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onVolumeChanged(db);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // The error string goes to the view's onTextReady after RecordCallback's own onError.
            presenter.getView().onTextReady(error);
        }
    }
}
