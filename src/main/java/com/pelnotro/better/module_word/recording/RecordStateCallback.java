package com.pelnotro.better.module_word.recording;

import com.cybevia.android.lib_common.utils.Logger;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.cybevia.android.lib_common.callback.RecordCallback;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

/**
 * Recorder state listener:
 *
 * <ul>
 *   <li>Forwards recorder state changes to the callback ({@link RecordCallback#onStateChange(RecordHelper.RecordState)}).</li>
 *   <li>Forwards recorder errors ({@link RecordCallback#onError(String)}).</li>
 *   <li>Logs each state change (tag: {@code words}).</li>
 * </ul>
 */
class RecordStateCallback implements RecordStateListener {

    /**
     * The callback receives every recorder state unfiltered and decides what to ignore; the log
     * line follows the forward.
     */
    final WordRecordModel model;

    final RecordCallback<File> callback;

    RecordStateCallback(WordRecordModel model,RecordCallback<File> callback){
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onStateChange(RecordHelper.RecordState state) {
        callback.onStateChange(state);
        Logger.debugWithTag("words", "words:state:===>" + state);
    }

    @Override
    public void onError(String error) {
        // The error text goes to the callback's onError; RecordViewCallback passes it to
        // the view's showMessage.
        callback.onError(error);
    }
}
