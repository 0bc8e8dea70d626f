/*
 * Declares a recording-only contract: RecordingView sets up the engine, records, sets the record
 * callback and uploads a file under a String key. RecordingCallback receives progress, stop,
 * volume, saved-file and text events, and RecordingPresenter lists init, startRecording, upload
 * and stop without callback arguments.
 */
package com.pelnotro.better.module_word.readaloud.evaluation;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;

public class RecordingContract {
    public interface RecordingView extends Releasable {

        //初始化录音环境
        void initEngine(Context context, EvaluationCallbackAdapter callback);

        //开始录音
        void startRecording(int maxLength, long minLength, RecordCallback<File> callback);

        //更新录音回调
        void setRecordCallback(RecordCallback<File> callback);

        //上传录音
        void uploadRecording(String key, File file, EvaluationCallbackAdapter callback);
    }

    public interface RecordingCallback extends BaseView {
        /**
         * 进度变化
         *
         * @param value 进度
         */
        void onProgress(int value);

        /**
         * 结束录音
         */
        void onStop();

        /**
         * 更新音量
         *
         * @param value 音量值
         */
        void onVolumeChanged(float value);

        /**
         * 保存录音完成
         *
         * @param file 录音文件
         */
        void onRecordSaved(File file);

        void onTextReady(String text);

    }

    public interface RecordingPresenter extends Marker {
        //初始化录音环境
        void init(Context context);

        //开始录音
        void startRecording(int maxLength, long minLength);

        //提交录音
        void upload(String inputFilePath, File file);

        void stop();
    }
}
