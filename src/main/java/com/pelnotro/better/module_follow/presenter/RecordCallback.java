package com.pelnotro.better.module_follow.presenter;

import java.io.File;

/**
 * Recording events from startRecord, delivered through lib_common's RecordCallback (named in full,
 * as it shares this class's simple name). Each one forwards its
 * one argument to the matching view method.
 */
class RecordCallback extends com.cybevia.android.lib_common.callback.RecordCallback<File> {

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
    public void onTick(float volume) {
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
