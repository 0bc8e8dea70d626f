/*
 * Tells ReadAloudPresenter's view through onRecordStopped when recording stops, after
 * RecordCallback's own onStop. No other recorder events are handled.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;

class ViewStopCallbackAlt extends RecordCallback<File> {
    final ReadAloudPresenter presenter;

    ViewStopCallbackAlt(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter.getView() != null) {
            presenter.getView().onRecordStopped();
        }
    }
}
