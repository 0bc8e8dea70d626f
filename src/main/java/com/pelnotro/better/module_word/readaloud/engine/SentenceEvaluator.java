package com.pelnotro.better.module_word.readaloud.engine;

import android.content.Context;
import android.net.Uri;

import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.callback.RecordCallback;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.network.request.FormRequest;
import com.cybevia.android.lib_common.network.request.UploadRequest;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.TimerUtils;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationCallbackAdapter;
import com.pelnotro.better.module_word.readaloud.evaluation.ExtendedEvaluationContract;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import audio.record.core.manager.AudioRecorder;
import io.reactivex.disposables.Disposable;

/**
 * Evaluation engine of the read-aloud assessment (pad/video/*): scores a spoken sentence with the
 * TAI oral evaluation, records with the audio recorder, plays audio and talks to the server.
 * Every result goes back through the callback passed in.
 */
public class SentenceEvaluator extends ReleasableBase implements ExtendedEvaluationContract.ExtendedEvaluationView {

    /** Ticks of the evaluation time limit, counted by TimeLimitCallback. */
    int evaluationTicks;

    TAIOralEvaluation oralEvaluation;

    /** The evaluation time-limit timer. */
    Disposable timer;

    private AudioRecorder recorder;

    private float recordTicks;

    private Disposable recordTimer;

    private CustomIjkExo2MediaPlayer player;

    private final String listPath;
    private final String sentencePath;
    private final String countPath;

    public SentenceEvaluator() {
        this("pad/video/getSpecialReadSentenceList", "pad/video/saveSentence", "pad/video/saveReadCount");
    }

    /**
     * @param listPath     the chapter's sentence list, JSON {chapterId}
     * @param sentencePath one read sentence with its recording (multipart part "file")
     * @param countPath    the number of sentences newly read in a visit, JSON
     */
    SentenceEvaluator(String listPath, String sentencePath, String countPath) {
        this.listPath = listPath;
        this.sentencePath = sentencePath;
        this.countPath = countPath;
    }

    /**
     * Stops the running evaluation; the stop result goes to callback.onEvaluationError, the
     * SDK's result to the listener given to evaluate.
     */
    @Override
    public void stopEvaluation(Context context, EvaluationCallbackAdapter callback) {
        MusicStatusLiveData.getInstance().setValue(1);
        evaluationTicks = 0;
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
        if (oralEvaluation != null) {
            oralEvaluation.stopRecordAndEvaluation(callback::onEvaluationError);
        }
    }

    /**
     * Records into an MP3 file; ticks every intervalMillis ms and reports maxLength once maxLength
     * seconds have passed.
     */
    @Override
    public void startRecording(int maxLength, long intervalMillis, RecordCallback<File> callback) {
        recorder = AudioRecorder.getInstance();
        recorder.init(BaseApplication.getInstance(), false);
        recorder.setFormat(RecordConfig.RecordFormat.MP3);
        recorder.setStateListener(new RecordStateForwarder(this, callback));
        recorder.setResultListener(callback::onResult);
        recorder.start();
        recordTicks = 0;
        recordTimer = TimerUtils.interval(intervalMillis, new TimerUtils.TimerListener() {
            @Override
            public Boolean isActive() throws Exception {
                return recorder != null;
            }

            @Override
            public void onTick() {
                recordTicks++;
                callback.onTick(recordTicks);
                if (recordTicks >= maxLength * (1000 / intervalMillis)) {
                    callback.onTimeUp(maxLength);
                    recordTimer.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Records and scores refText with TAI; the start result goes to callback.onError, the
     * evaluation data to callback.onResult.
     */
    @Override
    public void evaluate(Context context, float scoreCoeff, String refText, int serverType, EvaluationCallbackAdapter callback) {
        try {
            MusicStatusLiveData.getInstance().setValue(2);
            com.lzx.starrysky.StarrySky.with().pauseMusic();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        oralEvaluation = new TAIOralEvaluation();
        TAIOralEvaluationParam param = new TAIOralEvaluationParam();
        param.context = context;
        param.appId = "YOUR_TAI_APP_ID";
        param.sessionId = UUID.randomUUID().toString();
        param.workMode = 1;
        param.evalMode = 2;
        param.storageMode = 1;
        param.serverType = serverType;
        param.fileType = 3;
        param.scoreCoeff = scoreCoeff;
        param.refText = refText;
        param.secretId = "YOUR_TAI_SECRET_ID";
        param.secretKey = "YOUR_TAI_SECRET_KEY";
        oralEvaluation.setListener(new EvaluationForwarder(this, callback));
        oralEvaluation.startRecordAndEvaluation(param, callback::onError);
        evaluationTicks = 0;
        timer = TimerUtils.interval(100L, new TimeLimitCallback(this, callback));
    }

    /** Stops playback: onRelease, then the player is freed. */
    @Override
    public void stopPlayback(PlayerCallback<String> callback) {
        if (player != null) {
            callback.onRelease();
            player.stop();
            player.release();
            player = null;
        }
    }

    /** Plays url: onPrepared when it ends, onCompletion when it starts (as the callbacks read). */
    @Override
    public void playAudio(Context context, String url, PlayerCallback<String> callback) {
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            player.reset();
            player.setDataSource(context, Uri.parse(url));
            player.setOnPreparedListener(mp -> {
                player.start();
                callback.onCompletion(mp);
            });
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
        if (player != null) {
            player.setOnCompletionListener(callback::onPrepared);
        }
    }

    /** Stops the recording; callback.onStop follows when one was running. */
    @Override
    public void stopRecording(RecordCallback<File> callback) {
        recordTicks = 0;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
            callback.onStop();
        }
    }

    @Override
    public void uploadRecording(Map<String, String> request, File file, HttpCallback<DataBean> callback) {
        HttpManager.defaultIfNull(new UploadRequest(sentencePath)
                .params(request)
                .timeout(30)
                .addFile("file", file))
                .execute(new DataBeanCallbackForwarder(this, callback));
    }

    @Override
    public void fetchResult(Map<String, String> request, HttpCallback<DataBean> callback) {
        HttpManager.defaultIfNull(new HttpRequest(listPath).jsonBody(GsonUtils.getGson().toJson(request)))
                .execute(new LoggingDataBeanForwarder(this, callback));
    }

    /** Saves one scored sentence; the recording named by "tencentFileUrl" goes as part "file". */
    @Override
    public void saveSentence(Map<String, String> request, HttpCallback<Object> callback) {
        Map<String, String> fields = new HashMap<>(request);
        String recording = fields.remove("tencentFileUrl");
        HttpManager.defaultIfNull(new FormRequest(sentencePath)
                .params(fields)
                .addFile("file", FileUtils.toFile(recording)))
                .execute(new ObjectCallbackForwarderAlt(this, callback));
    }

    @Override
    public void saveReadCount(Map<String, String> request, HttpCallback<Object> callback) {
        HttpManager.defaultIfNull(new HttpRequest(countPath).jsonBody(GsonUtils.getGson().toJson(request)))
                .execute(new ObjectCallbackForwarder(this, callback));
    }
}
