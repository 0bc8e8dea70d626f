package com.pelnotro.better.module_word.presenter;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Recorder {@link a_2 callback} passed to the model when recording is stopped. Overrides
 * {@link #a()} to hide the second loading indicator in the view once the recording has stopped.
 */
class RecordStartCallback extends a_2<File> {

    final WordPresenter presenter;

    RecordStartCallback(WordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void a() {
        // stopRecording invokes this only when a recorder was active, so hideLoading2 never runs
        // for a stop without a recording.
        super.a();
        if (presenter.getView() != null) {
            presenter.getView().hideLoading2();
        }
    }
}
