package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.header.RecorderCallback;

import java.io.File;

/**
 * Recording events from startRecord, delivered through the RecorderCallback methods. Each one forwards its
 * one argument to the matching view method.
 */
class RecordCallback extends RecorderCallback<File> {

    final RecordPresenter presenter;

    RecordCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(File file) {
        if (presenter.getView() != null) {
            presenter.getView().onRecordFinished(file);
        }
    }

    @Override
    public void onProgress(float volume) {
        if (presenter.getView() != null) {
            presenter.getView().onVolumeChanged(volume);
        }
    }

    @Override
    public void onTimeUp(int duration) {
        if (presenter.getView() != null) {
            presenter.getView().onRecordDuration(duration);
        }
    }

    @Override
    public void onError(String error) {
        // Only the error overload calls the base method before notifying the view.
        super.onError(error);
        if (presenter.getView() != null) {
            presenter.getView().onRecordError(error);
        }
    }
}
