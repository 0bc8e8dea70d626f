/*
 * Model layer for dubbing and follow-reading. It sends JSON or multipart form requests to chapter
 * endpoints, and each response goes to a per-request callback object built with this model and the
 * caller's callback. It also runs a TAIOralEvaluation record-and-evaluate session with a
 * once-per-second timer, and plays reference audio through a single CustomIjkExo2MediaPlayer.
 * startEvaluation creates the evaluator and timer that stopEvaluation later uses, so a stop must
 * follow a start. The player field is shared by playAudio and stopAudio, and each playAudio call
 * stops and releases the previous player first.
 */
package com.pelnotro.better.module_follow.model;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.network.request.FormRequest;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.TimerUtils;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_follow.api.FollowContract;
import com.pelnotro.better.module_follow.api.OralEvaluationCallback;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.UUID;

/**
 * 配音跟读中层。
 */

public class DubFollowModel extends ReleasableBase implements FollowContract.Model {
    /**
     * 录音+评测
     */
    TAIOralEvaluation oralEvaluator;

    /**
     * Subscription of the one-second interval started in startEvaluation; stopEvaluation disposes
     * it and sets it to null, so a repeated stop skips the dispose.
     */
    Disposable scoreTimer;
    float elapsedSeconds = 0;// seconds recorded so far, counted by RecordTimerTask

    /**
     * The single current player; it is null before the first playAudio and after stopAudio.
     */
    private CustomIjkExo2MediaPlayer player;

    /**
     * 配音模式开启，从后台获取 相应的资源
     */
    @Override
    public void fetchDubPart(Map<String, String> params, HttpCallback<DataBean> callback) {
        // The whole params map is serialized with Gson as the JSON body, so every key is sent
        // exactly as the caller named it.
        String json = GsonUtils.getGson().toJson(params);
        HttpManager.defaultIfNull(new HttpRequest("chapter/dubPart").jsonBody(json))
                .execute(new EvaluationResultCallback(this, callback));
    }


    @Override
    public void finishDub(Map<String, String> params, HttpCallback<Object> callback) {
        // Same request pattern as fetchDubPart, but the response is typed as Object rather than
        // DataBean.
        String json = GsonUtils.getGson().toJson(params);
        HttpManager.defaultIfNull(new HttpRequest("chapter/finishDub").jsonBody(json))
                .execute(new FinishDubCallback(this, callback));
    }

    /**
     * 开始录音并评测
     */
    @Override
    public void startEvaluation(Context context, float scoreCoeff, String refText, int serverType,
                                OralEvaluationCallback callback) {
        // Any Throwable from setting the audio state or pausing music is printed and ignored, so
        // the recording below still starts.
        try {
            //先设置音频状态
            MusicStatusLiveData.getInstance().setValue(2);
            com.lzx.starrysky.StarrySky.with().pauseMusic();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A new evaluator is created on each call and replaces the field, and stopEvaluation stops
        // whichever one was created last.
        oralEvaluator = new TAIOralEvaluation();
        TAIOralEvaluationParam oralEvalParam = new TAIOralEvaluationParam();
        //初始化录音
        oralEvalParam.context = context;
        oralEvalParam.appId = "YOUR_TAI_APP_ID";
        // A random UUID gives each evaluation session its own id.
        oralEvalParam.sessionId = UUID.randomUUID().toString();
        oralEvalParam.workMode = 1;
        oralEvalParam.evalMode = 2;
        oralEvalParam.storageMode = 1;
        oralEvalParam.serverType = serverType;
        oralEvalParam.fileType = 3;
        oralEvalParam.scoreCoeff = scoreCoeff;
        oralEvalParam.refText = refText;
        oralEvalParam.secretId = "YOUR_TAI_SECRET_ID";
        oralEvalParam.secretKey = "YOUR_TAI_SECRET_KEY";
        // The start result goes to callback.onStartEvaluation. OralEvaluationListener is attached to the
        // same evaluator with the same callback.
        oralEvaluator.startRecordAndEvaluation(oralEvalParam, callback::onStartEvaluation);
        oralEvaluator.setListener(new OralEvaluationListener(this, callback));


        // 每秒回调一次的计时器
        scoreTimer = TimerUtils.interval(1000L, new RecordTimerTask(this, callback));
    }


    /**
     * Puts the audio state back to 1 (startEvaluation set 2) and clears the seconds counter and
     * the timer before the stop result goes to callback.onStopEvaluation.
     */
    @Override
    public void stopEvaluation(Context context, OralEvaluationCallback callback) {
        MusicStatusLiveData.getInstance().setValue(1);
        elapsedSeconds = 0;
        // scoreTimer is null when stopEvaluation runs a second time without a new start.
        if (scoreTimer != null) {
            scoreTimer.dispose();
            scoreTimer = null;
        }
        //结束录音并评测
        oralEvaluator.stopRecordAndEvaluation(callback::onStopEvaluation);
    }

    /**
     * Creates a new player on each call. Playback starts only in the prepared listener, just
     * before callback.onPrepared. On a setup exception the player is released and
     * callback.onCompletion gets null.
     */
    @Override
    public void playAudio(Context context, String path, PlayerCallback<String> callback) {
        // The earlier clip is stopped and released before the field is replaced, so it does not
        // keep playing; there is no need to null the field, because it is reassigned on the next
        // line.
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            player.reset();
            player.setDataSource(context, Uri.parse(path));
            player.setOnPreparedListener(mediaPlayer -> {
                player.start();
                callback.onPrepared(mediaPlayer);
            });
            //准备完成后,开始播放音频
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
            // stopAudio calls callback.onRelease and sets the field to null, so the completion
            // listener below is skipped for this failed setup.
            stopAudio(callback);
            callback.onCompletion(null);
            return;
        }
        // The completion listener is attached after the try, so only a successful setup gets it.
        if (player != null) {
            // Completion is reported with the item the player passes, unchanged.
            player.setOnCompletionListener(item -> {
                callback.onCompletion(item);
            });
        }
    }

    @Override
    public void stopAudio(PlayerCallback<String> callback) {
        // Does nothing when there is no player; otherwise onRelease is called before stop and
        // release, and the field is cleared so that the next playAudio starts fresh.
        if (player != null) {
            callback.onRelease();
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void saveDraft(final Map<String, String> params, final HttpCallback<DataBean> callback, boolean dubType) {
        // All three branches post a multipart form to the same endpoint, with the recording read
        // from the tencentFileUrl path. When dubType is true, the form also carries
        // chapterUserDubId and the avg* fields, and the reply goes to SaveLastDraftCallback.
        if (dubType) {
            HttpManager.defaultIfNull(new FormRequest("chapter/padSaveDraftYuWen")
                    .addParam("score", params.get("score"))
                    .addParam("chapterDubPartId", params.get("chapterDubPartId"))
                    .addParam("chapterVideoId", params.get("chapterVideoId"))
                    .addParam("chapterUserDubId", params.get("chapterUserDubId"))
                    .addParam("accuracy", params.get("accuracy"))
                    .addParam("fluency", params.get("fluency"))
                    .addParam("completion", params.get("completion"))
                    .addParam("jsonStr", params.get("jsonStr"))
                    .addParam("isLast", params.get("isLast"))
                    .addParam("avgScore", params.get("avgScore"))
                    .addParam("avgAccuracy", params.get("avgAccuracy"))
                    .addParam("avgFluency", params.get("avgFluency"))
                    .addParam("avgComplete", params.get("avgComplete"))
                    .addFile("file", FileUtils.toFile(params.get("tencentFileUrl"))))
                    .execute(new SaveLastDraftCallback(this, callback));
        } else {
            // When dubType is false, the map must contain currentLocation, because equals is
            // called on its value and a missing key throws a NullPointerException; only the exact
            // string "0" takes this branch.
            if (params.get("currentLocation").equals("0")) {
                // 第一句不传chapterUserDubId
                HttpManager.defaultIfNull(new FormRequest("chapter/padSaveDraftYuWen")
                        .addParam("score", params.get("score"))
                        .addParam("chapterDubPartId", params.get("chapterDubPartId"))
                        .addParam("chapterVideoId", params.get("chapterVideoId"))
                        .addParam("accuracy", params.get("accuracy"))
                        .addParam("fluency", params.get("fluency"))
                        .addParam("completion", params.get("completion"))
                        .addParam("isLast", params.get("isLast"))
                        .addParam("jsonStr", params.get("jsonStr"))
                        .addFile("file", FileUtils.toFile(params.get("tencentFileUrl"))))
                        .execute(new SaveFirstDraftCallback(this, callback));
            } else {
                // Any other currentLocation, for example "2", lands here. This branch adds
                // chapterUserDubId but, unlike the dubType branch, sends no avg* fields, and the
                // reply goes to SaveDraftCallback.
                HttpManager.defaultIfNull(new FormRequest("chapter/padSaveDraftYuWen")
                        .addParam("score", params.get("score"))
                        .addParam("chapterDubPartId", params.get("chapterDubPartId"))
                        .addParam("chapterVideoId", params.get("chapterVideoId"))
                        .addParam("chapterUserDubId", params.get("chapterUserDubId"))
                        .addParam("accuracy", params.get("accuracy"))
                        .addParam("fluency", params.get("fluency"))
                        .addParam("completion", params.get("completion"))
                        .addParam("isLast", params.get("isLast"))
                        .addParam("jsonStr", params.get("jsonStr"))
                        .addFile("file", FileUtils.toFile(params.get("tencentFileUrl"))))
                        .execute(new SaveDraftCallback(this, callback));
            }
        }
    }

    @Override
    public void saveLastStudyChapter(Context context, Map<String, String> params, HttpCallback<Object> callback) {
        // Unlike the other JSON requests here, this body is built with fastjson rather than Gson.
        String json = JSON.toJSONString(params);
        HttpManager.defaultIfNull(new HttpRequest("chapter/doRecordLastStudyChapterClass").jsonBody(json))
                .execute(new LastStudyChapterCallback(this, callback));
    }
}
