/*
 * Bridges the recorder library's state listener to the app's RecordCallback. Each state change and
 * each error string goes to the listener. State changes are also logged under the words tag.
 */
package com.pelnotro.better.module_word.readaloud.engine;

import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.cybevia.android.lib_common.callback.RecordCallback;
import com.cybevia.android.lib_common.utils.Logger;

class RecordStateForwarder implements RecordStateListener {
    final SentenceEvaluator owner;
    final RecordCallback listener;

    RecordStateForwarder(SentenceEvaluator owner, RecordCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onStateChange(RecordHelper.RecordState state) {
        listener.onStateChange(state);
        // Logged after the listener runs, so an exception thrown by the listener skips this log
        // entry.
        Logger.log("words", "words:state:===>" + state);
    }

    @Override
    public void onError(String error) {
        // Errors reach the listener through its onError.
        listener.onError(error);
    }
}
