package com.pelnotro.better.module_follow.model;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.callback.RecordCallback;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.network.request.FormRequest;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.utils.TimerUtils;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_follow.api.FollowAssessmentContract;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.util.Map;

import audio.record.core.manager.AudioRecorder;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 英语配音跟读中层：录音、外部打分服务、保存每句草稿。
 */
public class FollowModel extends ReleasableBase implements FollowAssessmentContract.RecordModelContract {

    /**
     * Address of the outside English scoring service: key "ScoreUrl" of the "url" preferences,
     * beside the server's "BaseUrl".
     */
    public static final String SCORE_URL_KEY = "ScoreUrl";
    private static final String DEFAULT_SCORE_URL = "https://score.example/english";

    /**
     * Non-null only between startRecord and stopRecord; ScoreTimerCallback reads it.
     */
    AudioRecorder recordManager;

    /**
     * Tick counter shared with ScoreTimerCallback, reset to 0 by stopRecord.
     */
    float recordSeconds = 0F;

    /**
     * ScoreTimerCallback disposes this when the time limit is reached.
     */
    Disposable timerDisposable;

    private CustomIjkExo2MediaPlayer player;

    @Override
    public void uploadRecord(String content, File file, HttpCallback<String> callback) {
        String url = new SharedPreferencesHelper(BaseApplication.getContext(), "url").get(SCORE_URL_KEY, DEFAULT_SCORE_URL);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("text", content)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("audio/mpeg"), file))
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build())
                .enqueue(new ScoreResponseCallback(this, callback));
    }

    @Override
    public void fetchInfo(Map<String, String> params, HttpCallback<DataBean> callback) {
        String json = GsonUtils.getGson().toJson(params);
        HttpManager.defaultIfNull(new HttpRequest("chapter/dubPart").jsonBody(json))
                .execute(new DataBeanResponseCallback(this, callback));
    }

    /**
     * Same fields as the Chinese draft; chapterUserDubId only from the second sentence on, the
     * averages only with the last one.
     */
    @Override
    public void submitRead(Map<String, String> params, File file, boolean isLast, HttpCallback<DataBean> callback) {
        FormRequest request = new FormRequest("chapter/padSaveDraft");
        request.addParam("score", params.get("score"))
                .addParam("chapterDubPartId", params.get("chapterDubPartId"))
                .addParam("chapterVideoId", params.get("chapterVideoId"))
                .addParam("accuracy", params.get("accuracy"))
                .addParam("fluency", params.get("fluency"))
                .addParam("completion", params.get("completion"))
                .addParam("isLast", params.get("isLast"))
                .addParam("jsonStr", params.get("jsonStr"));
        if (params.containsKey("chapterUserDubId")) {
            request.addParam("chapterUserDubId", params.get("chapterUserDubId"));
        }
        if (isLast) {
            request.addParam("avgScore", params.get("avgScore"))
                    .addParam("avgAccuracy", params.get("avgAccuracy"))
                    .addParam("avgFluency", params.get("avgFluency"))
                    .addParam("avgComplete", params.get("avgComplete"));
        }
        request.addFile("file", file);
        HttpManager.defaultIfNull(request).execute(new DataBeanResponseCallback(this, callback));
    }

    @Override
    public void saveLastStudyChapter(Context context, Map<String, String> params, HttpCallback<Object> callback) {
        String json = JSON.toJSONString(params);
        HttpManager.defaultIfNull(new HttpRequest("chapter/doRecordLastStudyChapterClass").jsonBody(json))
                .execute(new ObjectResponseCallback(this, callback));
    }

    @Override
    public void startRecord(int seconds, long interval, RecordCallback<File> callback) {
        recordManager = AudioRecorder.getInstance();
        recordManager.init(BaseApplication.getInstance(), false);
        recordManager.setFormat(RecordConfig.RecordFormat.MP3);
        recordManager.setStateListener(new RecordStateListener(this, callback));
        recordManager.setResultListener(callback::onResult);
        recordManager.start();
        timerDisposable = TimerUtils.interval(interval, new ScoreTimerCallback(this, callback, seconds, interval));
    }

    @Override
    public void stopRecord(RecordCallback<File> callback) {
        recordSeconds = 0;
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (recordManager != null) {
            recordManager.stop();
            recordManager = null;
            callback.onStop();
        }
    }

    @Override
    public void playAudio(Context context, String path, PlayerCallback<String> callback) {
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
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
            stopAudio(callback);
            callback.onCompletion(null);
            return;
        }
        player.setOnCompletionListener(callback::onCompletion);
    }

    @Override
    public void stopAudio(PlayerCallback<String> callback) {
        if (player != null) {
            callback.onRelease();
            player.stop();
            player.release();
            player = null;
        }
    }
}
