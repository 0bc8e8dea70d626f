/*
 * Routes recorder events for ReadAloudPresenter to its view: the saved file, elapsed time, volume
 * and error text. Unlike the ReadAloudPresenterAlt variant, it never calls hideLoading.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;

class ViewRecordCallbackAlt extends RecordCallback<File> {
    final ReadAloudPresenter presenter;

    ViewRecordCallbackAlt(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(File result) {
        if (presenter.getView() != null) {
            presenter.getView().onRecordSaved(result);
        }
    }

    @Override
    public void onTimeUp(int currentTime) {
        if (presenter.getView() != null) {
            presenter.getView().onProgress(currentTime);
        }
    }

    @Override
    public void onTick(float db) {
        // Runs once per volume tick from the recorder, passing the level straight through.
        if (presenter.getView() != null) {
            presenter.getView().onVolumeChanged(db);
        }
    }

    @Override
    public void onError(String error) {
        // Base handling runs before the error text reaches onTextReady.
        super.onError(error);
        if (presenter.getView() != null) {
            presenter.getView().onTextReady(error);
        }
    }
}
