/*
 * Groups the evaluation screen's interfaces: EvaluationView declares the recording,
 * speech-evaluation, audio-playback and HTTP operations, EvaluationCallback the events these
 * produce, and EvaluationPresenter the actions a screen invokes. Evaluation results use the
 * Tencent TAI SDK's data, result and error types, and playback events pass ijkplayer IMediaPlayer
 * instances.
 */
package com.pelnotro.better.module_word.readaloud.evaluation;

import android.content.Context;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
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

public class EvaluationContract {
    /**
     * Every method returns void and reports only through the callback argument it takes:
     * EvaluationCallbackAdapter for evaluation, RecordCallback for recording, PlayerCallback for
     * playback and HttpCallback for requests.
     */
    public interface EvaluationView extends Releasable {

        //停止评测
        void stopEvaluation(Context context, EvaluationCallbackAdapter callback);

        //开始录音
        void startRecording(int maxLength, long intervalMillis, RecordCallback<File> callback);

        //评估
        void evaluate(Context context, float scoreCoeff, String refText, int serverType, EvaluationCallbackAdapter callback);

        /**
         * Stops and releases the player, if any; callback.onRelease fires first, and only when a
         * player exists.
         */
        void stopPlayback(PlayerCallback<String> callback);

        void playAudio(Context context, String fileId, PlayerCallback<String> callback);

        //停止录音
        void stopRecording(RecordCallback<File> callback);

        //上传录音
        void uploadRecording(Map<String, String> request, File file, HttpCallback<DataBean> callback);

        /**
         * Reports a DataBean, like uploadRecording, whereas saveSentence and saveReadCount report
         * a plain Object.
         */
        void fetchResult(Map<String, String> request, HttpCallback<DataBean> callback);

        void saveSentence(Map<String, String> request, HttpCallback<Object> callback);

        void saveReadCount(Map<String, String> request, HttpCallback<Object> callback);
    }

    /**
     * This interface receives recording, evaluation, upload and playback events.
     */
    public interface EvaluationCallback extends BaseView {
        //提交作业成功
        void onSubmitted(Object o);

        //初始化录音环境出错
        void onError(TAIError error);

        void onProgress(int value);

        //Evaluation result
        void onResult(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError error);

        void onPlayPrepared(IMediaPlayer iMediaPlayer);

        void onFailure(int code, String message);

        /**
         * Kept apart from onError so that a failed evaluation can be told apart from a failed
         * setup.
         */
        void onEvaluationError(TAIError error);

        void onVolumeChanged(float volume);

        void onRecordSaved(File file);

        void onPlayCompleted(IMediaPlayer iMediaPlayer);

        /**
         * The same event is named onPlayStop in ExtendedEvaluationCallback, so a class
         * implementing both callbacks needs both methods.
         */
        void onPlayStopped();

        void onRecordStopped();

        //结果回调

        void showResult(DataBean data);

        void showDetail(DataBean data);

        void onDataLoaded(Object o);

        void onTextReady(String text);
    }

    /**
     * Its stopEvaluation, startRecording, evaluate and uploadRecording take the matching view
     * methods' arguments minus the callback, and downloadAudio takes the same context and fileId
     * as the view's playAudio.
     */
    public interface EvaluationPresenter extends Marker {
        void downloadAudio(Context context, String fileId);

        //停止评测
        void stopEvaluation(Context context);

        //开始录音
        void startRecording(int maxLength, long intervalMillis);

        //评估
        void evaluate(Context context, float scoreCoeff, String refText, int serverType);

        //提交作业
        void submitEvaluation(Map<String, String> request, Context context);

        //提交录音
        void uploadRecording(Map<String, String> request, File file);

        //获取评测结果
        void fetchEvaluation(Map<String, String> request, Context context);

        void release();

        void stop();

        /**
         * Takes a request map and a Context, like submitEvaluation and fetchEvaluation.
         */
        void loadHistory(Map<String, String> request, Context context);
    }
}
