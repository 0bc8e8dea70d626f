package com.pelnotro.better.module_word.presenter;

import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;

/**
 * Recorder {@link RecordCallback callback} passed to the model when recording starts: forwards the
 * recorded file, the float and int progress values and error messages to the view.
 */
class RecordViewCallback extends RecordCallback<File> {

    final WordPresenter presenter;

    RecordViewCallback(WordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResult(File file) {
        // Every overload checks the view first, so events arriving after the view detaches are
        // dropped.
        if (presenter.getView() != null) {
            presenter.getView().onRecordFinished(file);
        }
    }

    @Override
    public void onTick(float volume) {
        if (presenter.getView() != null) {
            // Receives the tick counter from RecordTimerTask and forwards it as setVolume.
            presenter.getView().setVolume(volume);
        }
    }

    @Override
    public void onTimeUp(int time) {
        if (presenter.getView() != null) {
            // Receives targetCount once the tick limit is reached.
            presenter.getView().showErrorCode(time);
        }
    }

    @Override
    public void onError(String state) {
        // The base onError(String) runs before the view shows the text.
        super.onError(state);
        if (presenter.getView() != null) {
            presenter.getView().showMessage(state);
        }
    }
}
