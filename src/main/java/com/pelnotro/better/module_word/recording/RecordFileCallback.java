package com.pelnotro.better.module_word.recording;

import com.zlw.main.recorderlib.recorder.a_2;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

/**
 * Recorder result listener: forwards the recorded {@link File} to the callback via
 * {@link a_2#a(Object)}.
 */
class RecordFileCallback implements RecordResultListener {

    final WordRecordModel model;

    final a_2<File> callback;

    RecordFileCallback(WordRecordModel model,a_2<File> callback){
        this.model = model;
        this.callback = callback;
    }


    @Override
    public void onResult(File file) {
        // The recorder's result file is passed on unchanged; RecordViewCallback hands it to the
        // view's onRecordFinished.
        callback.a(file);
    }
}
