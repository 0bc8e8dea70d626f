/*
 * Groups the MVP view interfaces for word evaluation. They cover recording and uploading, playback
 * of a recorded or remote clip, and the evaluation screen's callbacks for player, recording,
 * errors and results. Only method signatures are declared here.
 */
package com.pelnotro.better.module_word.contract;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 评测MVP契约类
 */
public class WordContract {

    /* *************************************************************************
     *                         录音
     * ************************************************************************/
    public interface RecorderView extends Releasable {
        /**
         * The recorded File is delivered through RecordCallback, here and in stopRecording.
         */
        void startRecording(int targetCount, long intervalMillis, RecordCallback<File> callback);
        /**
         * Playback and stop results are reported as Strings through PlayerCallback.
         */
        void playAudio(Context context, String recordId, PlayerCallback<String> callback);
        void stopPlayback(PlayerCallback<String> callback);
        void stopRecording(RecordCallback<File> callback);
        /**
         * Sends a recorded file with string parameters and reports a DataBean through
         * HttpCallback.
         */
        void uploadRecord(Map<String, String> params, File file, HttpCallback<DataBean> callback);
    }


    /* *************************************************************************
     *                         回放
     * ************************************************************************/
    public interface AudioPlayerView extends Marker  {
        void stopPlayback();
        /**
         * Takes the same targetCount and intervalMillis pair that startRecording receives.
         */
        void updateProgress(int targetCount, long intervalMillis);
        void playAudio(Context context, String url);
        void resetRecord();
        /**
         * Same parameters as RecorderView.uploadRecord, but with no callback.
         */
        void submitRecord(Map<String, String> params, File file);
    }


    /* *************************************************************************
     *                         评测
     * ************************************************************************/
    public interface EvaluationView extends BaseView {
        void setVolume(float volume);
        /**
         * onPlayerPrepared and onPlayerCompletion both receive the IMediaPlayer instance that
         * raised the event.
         */
        void onPlayerPrepared(IMediaPlayer iMediaPlayer);
        /**
         * Receives the File produced by a finished recording.
         */
        void onRecordFinished(File file);
        void onPlayerCompletion(IMediaPlayer iMediaPlayer);
        void showErrorCode(int errorCode);
        void showMessage(String message);
        void showLoading2();
        void hideLoading2();
        /**
         * Receives the evaluation result as a DataBean, the type uploadRecord reports.
         */
        void showResult(DataBean dataBean);
    }


}
