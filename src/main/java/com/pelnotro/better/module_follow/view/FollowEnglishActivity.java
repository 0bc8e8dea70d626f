/*
 * Test screen for recording and assessing spoken English. It asks for RECORD_AUDIO through
 * FollowEnglishPermissions and feeds the system's answer back to it from
 * onRequestPermissionsResult. The start button records with MAX_RECORD_DURATION and
 * RECORD_INTERVAL, and the stop button ends recording. When the presenter reports a finished
 * recording, the file is uploaded with a fixed reference sentence; volume and duration events are
 * only logged, and the other contract callbacks are empty.
 */
package com.pelnotro.better.module_follow.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.api.FollowAssessmentContract;
import com.pelnotro.better.module_follow.presenter.RecordPresenter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 跟我学界面--英语
 */
@Route(path = "/follow/FollowEnglishActivity")
@RuntimePermissions
public class FollowEnglishActivity extends BaseActivity<FollowAssessmentContract.FollowEnglishContractView, RecordPresenter> implements FollowAssessmentContract.FollowEnglishContractView {

    /**
     * Passed to startRecord as the second argument, after the maximum duration.
     */
    public static final int RECORD_INTERVAL = 100;
    /**
     * Both values go to startRecord. The maximum is 1000 * 30 = 30000.
     */
    public static final int MAX_RECORD_DURATION = 1000 * 30;

    private Button startButton;
    private Button stopButton;

    private TextView resultText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_english;
    }


    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests RECORD_AUDIO through the generated dispatcher, so onRecordPermissionGranted
        // runs only once the permission is granted. The buttons are wired whatever the outcome.
        FollowEnglishPermissions.requestPermissions(this);
        startButton = findViewById(R.id.follow_english_start);
        stopButton = findViewById(R.id.follow_english_stop);

        resultText = findViewById(R.id.follow_english_text);

        // throttleFirst lets one click per second through to startRecord, so quick repeated taps
        // start recording once.
        RxView.clicks(startButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((data) -> {
                    presenter.startRecord(MAX_RECORD_DURATION, RECORD_INTERVAL);

                });
        // The stop button is throttled the same way and only calls stopRecord; the recorded file
        // comes back later through onRecordFinished.
        RxView.clicks(stopButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((data) -> {
                    presenter.stopRecord();
                });

    }

    /**
     * The body is empty, so a grant has no effect here beyond the permission itself.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void onRecordPermissionGranted() {
    }

    /**
     * The rationale, denial and never-ask-again handlers have empty bodies, so none of these
     * outcomes produces a visible response.
     */
    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    void showRecordRationale(PermissionRequest request) {
    }


    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onRecordPermissionDenied() {
    }


    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void onRecordPermissionNeverAskAgain() {
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to FollowEnglishPermissions after the framework
        // call, so it can route them to the annotated handlers above.
        FollowEnglishPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    public void onLastStudyChapterSaved(Object data) {

    }

    @Override
    public void onReadSubmitted(DataBean data) {

    }

    @Override
    public void onInfoLoaded(DataBean data) {

    }

    @Override
    public void onPlayerCompletion(IMediaPlayer mp) {

    }

    @Override
    public void onPlayerPrepared(IMediaPlayer mp) {

    }

    @Override
    public void onPlayerReleased() {

    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onVolumeChanged(float amplitude) {
        // The amplitude is only logged and drives no UI here.
        Logger.log(tag, "progress:" + amplitude);
    }

    @Override
    public void onRecordFinished(File audioPath) {
        // audioPath is dereferenced here before being uploaded, so a null file would throw at this
        // line.
        Logger.log(tag, "本地音频地址：" + audioPath.getAbsolutePath());
        evaluateAudio(audioPath);
    }

    @Override
    public void onRecordDuration(int maxRecordDuration) {
        // This only logs; it does not call stopRecord itself.
        Logger.log(tag, "录制时长到了以后，自动停止");
    }

    private void evaluateAudio(File audioPath) {
        // Every recording is assessed against the same fixed sentence, whatever was spoken.
        presenter.uploadRecord("How are you", audioPath);
    }


    @Override
    public void onRecordUploaded(String msg) {

    }

    @Override
    public void onNoAccess(int state) {

    }

    @Override
    public void onRecordError(String msg) {

    }

}
