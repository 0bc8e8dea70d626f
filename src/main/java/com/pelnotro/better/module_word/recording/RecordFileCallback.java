package com.pelnotro.better.module_word.recording;

import com.cybevia.android.lib_common.callback.RecordCallback;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

/**
 * Recorder result listener: forwards the recorded {@link File} to the callback via
 * {@link RecordCallback#onResult(Object)}.
 */
class RecordFileCallback implements RecordResultListener {

    final WordRecordModel model;

    final RecordCallback<File> callback;

    RecordFileCallback(WordRecordModel model,RecordCallback<File> callback){
        this.model = model;
        this.callback = callback;
    }


    @Override
    public void onResult(File file) {
        // The recorder's result file is passed on unchanged; RecordViewCallback hands it to the
        // view's onRecordFinished.
        callback.onResult(file);
    }
}
