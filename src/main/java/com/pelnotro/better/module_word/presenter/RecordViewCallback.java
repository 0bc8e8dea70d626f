package com.pelnotro.better.module_word.presenter;

import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;

/**
 * Recorder {@link a_2 callback} passed to the model when recording starts: forwards the
 * recorded file, the float and int progress values and error messages to the view.
 */
class RecordViewCallback extends a_2<File> {

    final WordPresenter presenter;

    RecordViewCallback(WordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void a(File file) {
        // Every overload checks the view first, so events arriving after the view detaches are
        // dropped.
        if (presenter.getView() != null) {
            presenter.getView().onRecordFinished(file);
        }
    }

    @Override
    public void a(float volume) {
        if (presenter.getView() != null) {
            // Receives the tick counter from RecordTimerTask and forwards it as setVolume.
            presenter.getView().setVolume(volume);
        }
    }

    @Override
    public void a(int time) {
        if (presenter.getView() != null) {
            // Receives targetCount once the tick limit is reached.
            presenter.getView().showErrorCode(time);
        }
    }

    @Override
    public void a(String state) {
        // The base a(String) runs before the view shows the text.
        super.a(state);
        if (presenter.getView() != null) {
            presenter.getView().showMessage(state);
        }
    }
}
