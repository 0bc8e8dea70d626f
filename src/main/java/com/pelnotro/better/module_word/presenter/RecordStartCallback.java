package com.pelnotro.better.module_word.presenter;

import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;

/**
 * Recorder {@link RecordCallback callback} passed to the model when recording is stopped. Overrides
 * {@link #onStop()} to hide the second loading indicator in the view once the recording has stopped.
 */
class RecordStartCallback extends RecordCallback<File> {

    final WordPresenter presenter;

    RecordStartCallback(WordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onStop() {
        // stopRecording invokes this only when a recorder was active, so hideLoading2 never runs
        // for a stop without a recording.
        super.onStop();
        if (presenter.getView() != null) {
            presenter.getView().hideLoading2();
        }
    }
}
