package com.pelnotro.better.module_word.readaloud.engine;

import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.recorder.a_2;
import com.cybevia.android.lib_common.utils.Logger;

/**
 * Passes recorder state changes and errors on to the listener.
 */
class RecordStateForwarder implements RecordStateListener {
    final SentenceEvaluator owner;
    final a_2 listener;

    RecordStateForwarder(SentenceEvaluator owner, a_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onStateChange(RecordHelper.RecordState state) {
        listener.a(state);
        Logger.log("words", "words:state:===>" + state);
    }

    @Override
    public void onError(String error) {
        // Errors reach the listener through its String overload.
        listener.a(error);
    }
}
