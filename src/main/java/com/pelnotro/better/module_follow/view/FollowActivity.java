/*
 * Test screen for spoken-text evaluation. One button starts an evaluation of a fixed text through
 * EvaluationPresenter and another stops it, and the presenter reports back through the view
 * callbacks here. Start and stop results are only logged. The final result is logged and written
 * into resultText once the data is marked as ended, and playback completion also stops the
 * evaluation.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.AlbumImageView;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.api.EvaluationContract;
import com.pelnotro.better.module_follow.presenter.EvaluationPresenter;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FollowActivity extends BaseActivity<EvaluationContract.EvaluationView, EvaluationPresenter> implements EvaluationContract.EvaluationView {

    private Button startButton;
    private Button stopButton;

    private TextView resultText;
    /**
     * Shows the image at imageUrl once initData runs.
     */
    private AlbumImageView albumImage;
    String imageUrl = "http://files.example/bmp/1589946564322.bmp";

    /**
     * Set by startEvaluation and cleared by stopEvaluation. The two buttons call the presenter
     * directly and leave it unchanged.
     */
    private boolean isRecording;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }


    /**
     * Clears isRecording and stops the evaluation. It is called from onPlayerCompletion.
     */
    public void stopEvaluation() {
        isRecording = false;
        presenter.stopEvaluation(context);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        startButton = findViewById(R.id.follow_start);
        stopButton = findViewById(R.id.follow_stop);


        resultText = findViewById(R.id.follow_text);
        albumImage = findViewById(R.id.follow_alb_img);

        albumImage.setImgRes(imageUrl);

        // Each button lets at most one click per second through, so a quick double tap starts or
        // stops only once.
        RxView.clicks(startButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((data) -> {
                    // The start button always evaluates the same fixed text.
                    presenter.startEvaluation(context, 1, "这是测试", 1);

                });
        RxView.clicks(stopButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((data) -> {
                    presenter.stopEvaluation(context);
                });

    }

    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter();
    }



    @Override
    public void onNoAccess(int errorCode) {

    }

    @Override
    public void onDubFinished(Object data) {

    }

    @Override
    public void onDubPartLoaded(DataBean data) {

    }

    @Override
    public void onLastStudyChapterSaved(Object data) {

    }

    @Override
    public void onDraftSaved(DataBean data) {

    }

    @Override
    public void onPlayerReleased() {
        Logger.log(tag, "停止播放");
    }

    @Override
    public void onPlayerCompletion(IMediaPlayer mp) {
        stopEvaluation();
        Logger.log(tag, "播放完成");
    }

    @Override
    public void onPlayerPrepared(IMediaPlayer mp) {
        Logger.log(tag, "准备播放");
    }

    @Override
    public void onEvaluationStarted(TAIError error) {
        // Only code 0 logs the start message; the whole error object is logged as JSON in every
        // case.
        if (error.code == 0) {
            Logger.log(tag, "start record");
        }
        String result = new Gson().toJson(error);
        Logger.log(tag, String.format("startRecordAndEvaluation:%s", result));

    }

    @Override
    public void onEvaluationStopped(TAIError error) {
        Logger.log("结束了");
        // Stopping only produces logs; resultText is left as it is.
        Logger.log(tag, "code:" + error.code + "desc:" + error.desc);
        Logger.log(tag, "stop record");
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationData evaData, TAIOralEvaluationRet result, TAIError error) {
        // Intermediate chunks are ignored. Only the chunk flagged bEnd with a non-null result is
        // shown, and error is not consulted here.
        if (evaData.bEnd && result != null) {
            String json = GsonUtils.getGson().toJson(result);
            Logger.log(tag, "result" + json);
            resultText.setText("result" + json);
        }
    }


    /**
     * Sets isRecording before starting, as the counterpart of stopEvaluation.
     */
    private void startEvaluation(Context context, String text) {

        isRecording = true;
        presenter.startEvaluation(context, 1, text, 1);

    }
}
