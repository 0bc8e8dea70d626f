package com.pelnotro.better.module_word.recording;

import com.cybevia.android.lib_common.utils.Logger;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.a_2;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

/**
 * Recorder state listener:
 *
 * <ul>
 *   <li>Forwards recorder state changes to the callback ({@link a_2#a(RecordHelper.RecordState)}).</li>
 *   <li>Forwards recorder errors ({@link a_2#a(String)}).</li>
 *   <li>Logs each state change (TAG: {@code words}).</li>
 * </ul>
 */
class RecordStateCallback implements RecordStateListener {

    /**
     * The callback receives every recorder state unfiltered and decides what to ignore; the log
     * line follows the forward.
     */
    final WordRecordModel model;

    final a_2<File> callback;

    RecordStateCallback(WordRecordModel model,a_2<File> callback){
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onStateChange(RecordHelper.RecordState state) {
        callback.a(state);
        Logger.debugWithTag("words", "words:state:===>" + state);
    }

    @Override
    public void onError(String error) {
        // The error text goes to the callback's String overload; RecordViewCallback passes it to
        // the view's showMessage.
        callback.a(error);
    }
}
