package com.pelnotro.better.module_follow.presenter;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Recording events from startRecord, delivered through overloads of a. Each overload forwards its
 * one argument to the matching view method.
 */
class RecordCallback extends a_2<File> {

    final RecordPresenter presenter;

    RecordCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(File file) {
        if (presenter.getView() != null) {
            presenter.getView().onRecordFinished(file);
        }
    }

    @Override
    public void a(float volume) {
        if (presenter.getView() != null) {
            presenter.getView().onVolumeChanged(volume);
        }
    }

    @Override
    public void a(int duration) {
        if (presenter.getView() != null) {
            presenter.getView().onRecordDuration(duration);
        }
    }

    @Override
    public void a(String error) {
        // Only the error overload calls the base method before notifying the view.
        super.a(error);
        if (presenter.getView() != null) {
            presenter.getView().onRecordError(error);
        }
    }
}
