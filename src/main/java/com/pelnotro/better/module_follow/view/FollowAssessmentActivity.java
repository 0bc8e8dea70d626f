/*
 * Runs a read-aloud practice session over a list of sentences fetched for one video id, scoring
 * each spoken take with an oral evaluation service driven through the presenter. loadVideo asks
 * for the sentences, onDubPartLoaded fills the shared sentences list that the pager adapter also
 * shows, and currentIndex selects the sentence every button handler and callback works on. A
 * record tap goes through the permission helpers to startRecording, and the evaluator answers in
 * onEvaluationData, which saves the audio, fills evaluationResult and marks the sentence scored.
 * The next or finish arrow then calls uploadSentenceResult, and its server reply in onDraftSaved
 * moves the pager on; on the last sentence it also publishes the sentence list and opens the
 * result dialog. Flags such as isRecording, isPlayingVoice, isPlayingMyRecord and isAnimating
 * carry the screen state between these calls.
 */
package com.pelnotro.better.module_follow.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsBean;
import com.cybevia.android.lib_common.config.AppConfig;
import com.cybevia.android.lib_common.dialog.NormalChangeBtnAlertDialog;
import com.cybevia.android.lib_common.dialog.TimerDialogFragment;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.CharUtils;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.api.EvaluationContract;
import com.pelnotro.better.module_follow.presenter.EvaluationPresenter;
import com.pelnotro.better.module_follow.dialog.AssessmentContinueDialog;
import com.pelnotro.better.module_follow.dialog.ExerciseResultDialog;
import com.pelnotro.better.module_follow.model.FollowAssessmentListBeanLiveData;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.view.adapter.TextBookListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 测评
 */
@RuntimePermissions
public class FollowAssessmentActivity extends BaseActivity<EvaluationContract.EvaluationView, EvaluationPresenter> implements EvaluationContract.EvaluationView, Observer<List<ChapterDataListBean>> {
    /**
     * True from a play-button tap that starts the reference audio until resetPlayback clears it;
     * the play and my-record handlers read it to decide whether a tap starts or stops playback.
     */
    boolean isPlayingVoice;
    /**
     * Counterpart of isPlayingVoice for the learner's own saved take, which is played from
     * myRecordPath.
     */
    private boolean isPlayingMyRecord;
    private RelativeLayout backLayout;
    private RelativeLayout leftLayout;
    private ImageView coverImage;
    private ConstraintLayout coverLayout;
    private LinearLayout playLayout;
    private TextView playText;
    ImageView playIcon;
    private LinearLayout recordLayout;
    private TextView recordText;
    private ImageView recordIcon;
    private LinearLayout myRecordLayout;
    private TextView myRecordText;
    private ImageView myRecordIcon;
    private ConstraintLayout scoreLayout;
    private ImageView submitImage;
    private ImageView finishImage;
    private TextView totalScoreText;
    private View loadingView;
    private ViewPager2 viewPager;
    private TextView fluencyScoreText;
    private SpringProgressView fluencyProgress;
    private TextView accuracyScoreText;
    private SpringProgressView accuracyProgress;
    private TextView completionScoreText;
    private SpringProgressView completionProgress;
    private View overlayView;
    /**
     * Each entry also carries its per-take state (hasScore, score, accuracy, fluency, complete,
     * words), written by updateScores and uploadSentenceResult and read back when averaging on the
     * last sentence.
     */
    ArrayList<SentenceListBean> sentences = new ArrayList<>();
    /**
     * Latest copy of the FollowListBeanLiveData value, used only to derive hasChapterTypes in
     * onChanged.
     */
    List<ChapterDataListBean> chapterList = new ArrayList<>();
    TextBookListAdapter adapter;
    ExerciseResultDialog resultDialog;
    NormalChangeBtnAlertDialog rationaleDialog, neverAskAgainDialog;
    /**
     * position, chapterId and courseType come from the launch intent with -1 as default;
     * chapterUserDubId is replaced on every onDraftSaved reply and sent with later uploads.
     */
    int position, chapterId, courseType, chapterUserDubId;
    /**
     * Millisecond timestamp plus ".mp3" for the latest saved take; uploadSentenceResult sends it
     * joined to the storage root, so it must belong to the current sentence's take.
     */
    private String audioFileName;
    /**
     * isRecording is set by startRecording and cleared by resetUi and onEvaluationStopped;
     * isAnimating is set by animateView and toggled in onEvaluationData.
     */
    private boolean isRecording, isAnimating;
    /**
     * permissionGranted only becomes true inside startRecording, so until the first take every
     * record tap goes through the permission request first.
     */
    private boolean permissionGranted, hasChapterTypes;
    private ToastDialog toastDialog;
    private String coverImg;
    /**
     * After the last-sentence loop in uploadSentenceResult these hold sums, not averages; avgScore
     * is then overwritten by the server's value in onDraftSaved before the result dialog reads it.
     */
    private int avgScore, avgAccuracy, avgFluency, avgComplete;
    /**
     * Result of the latest finished take; updateScores and uploadSentenceResult both read it, so a
     * take must have completed before either runs.
     */
    private TAIOralEvaluationRet evaluationResult;
    /**
     * Empty until the first take is written to disk in onEvaluationData.
     */
    private String myRecordPath = "";
    /**
     * -1 means no id was passed; the fetch is then skipped, but uploads still send "-1" as
     * chapterVideoId.
     */
    private int videoId = -1;
    /**
     * Created on the first countdown and reused for later first-sentence takes.
     */
    private TimerDialogFragment timerDialog;
    int currentIndex;
    float downX, downY;
    /**
     * Start as the intent's int extras turned into strings ("0" when absent) and are replaced by
     * the server's values when the last sentence is saved, before the result dialog is built.
     */
    String score, medal;

    /**
     * Shows the after-take labels and icons but leaves all three buttons unclickable, so nothing
     * can be pressed while a stop request waits for its result or until showResultState re-enables
     * them.
     */
    private void lockControls() {
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playLayout.setClickable(false);
        recordLayout.setClickable(false);
        myRecordLayout.setClickable(false);
        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));

        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);
    }

    /**
     * 显示评测结果，并将控件还原为显示结果后的状态
     */
    final void showResultState() {
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playLayout.setClickable(true);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(true);
        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));

        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);

        // Swaps the cover overlay for the score panel; showRecordingUi and resetUi swap them back.
        coverLayout.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);

        // Picks the finish arrow for the last sentence and the next arrow otherwise.
        updateNavButtons();
    }

    /**
     * Needs the views from findView; it also creates the adapter that startRecording and
     * onDraftSaved later refresh.
     */
    private void readIntentExtras() {
        videoId = getIntent().getIntExtra("videoId", -1);
        courseType = getIntent().getIntExtra("courseType", -1);
        score = getIntent().getIntExtra("score", 0) + "";
        medal = getIntent().getIntExtra("medal", 0) + "";
        chapterId = getIntent().getIntExtra("chapterId", -1);
        position = getIntent().getIntExtra("position", -1);
        // The animated image is loaded while the view is hidden, so it is ready when
        // updateNavButtons shows the next arrow.
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_next, submitImage);

        submitImage.setVisibility(View.GONE);
        finishImage.setVisibility(View.GONE);
        // Sentence 0 is the starting page, matching the pager's first item set in setupViewPager.
        currentIndex = 0;
        if(videoId != -1){
            // The request is asynchronous; the sentences arrive later in onDubPartLoaded, so the
            // list is still empty when the pager is set up below.
            loadVideo(videoId);
        }
        // The adapter is given this same list object. onDubPartLoaded fills it in place, so
        // sentences must not be reassigned.
        setupViewPager(sentences);
        leftLayout.setOnTouchListener(new FollowTouchListener(this));
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // Each click stream passes only the first click per second, so a quick double tap counts
        // once.
        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> {
                    if (isRecording) {
                        ToastUtils.showShort(context, "录音中，请稍后哦");
                    } else {
                        // Only the first sentence's hasScore is checked: once it has been scored,
                        // leaving saves the chapter as last studied and asks whether to continue
                        // instead of closing at once.
                        if (sentences.size() > 0 && sentences.get(0).isHasScore()) {
                            submitChapterVideo();
                            showContinueDialog();
                        } else {
                            finish();
                        }
                    }
                });

        RxView.clicks(submitImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> {
                    // The next arrow acts only on a scored sentence that is not the last; the last
                    // one is sent through the finish arrow.
                    if (sentences.get(currentIndex).isHasScore()) {
                        if (currentIndex < sentences.size() - 1) {
                            uploadSentenceResult();
                        }
                    }
                });

        RxView.clicks(finishImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> {
                    // Same upload path; on the last sentence uploadSentenceResult adds the
                    // averages and the isLast flag.
                    if (sentences.get(currentIndex).isHasScore())
                        uploadSentenceResult();
                });
        /*
         * 播放原音
         * */
        RxView.clicks(playLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> {
                    // Three cases: if the learner's own take is playing it is stopped and the
                    // reference starts; if nothing is playing the reference starts; if the
                    // reference is already playing the tap stops it. An empty list means the
                    // sentences never loaded, hence the network toast.
                    if (sentences != null && sentences.size() > 0) {
                        if (isPlayingMyRecord) {
                            stopPlayback();
                            isPlayingVoice = true;
                            GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, playIcon);
                            playAudio(sentences.get(currentIndex).getAudioPartUrl());
                        } else if (!isPlayingVoice) {
                            isPlayingVoice = true;
                            GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, playIcon);
                            playAudio(sentences.get(currentIndex).getAudioPartUrl());
                        } else {
                            stopPlayback();
                        }
                    } else {
                        ToastUtils.showShort(context, "当前网络不太好哦");
                    }
                });

        /*
         * 录音
         * */
        RxView.clicks(recordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> {
                    // A tap during recording asks the evaluator to stop and locks all controls;
                    // the final result then arrives in onEvaluationData, which restores them.
                    if (isRecording) {
                        recordLayout.setClickable(false);
                        lockControls();
                        presenter.stopEvaluation(context);
                    } else {
                        if (sentences != null && sentences.size() > 0) {
                            if (permissionGranted) {
                                startRecording();
                            } else {
                                FollowAssessmentPermissions.requestPermissions(this);
                            }
                        } else {
                            ToastUtils.showShort(context, "当前网络不太好哦");
                        }
                    }
                });

        /*
         * 播放录音
         * */
        RxView.clicks(myRecordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> {
                    // Mirror of the play handler for the saved take: a tap stops the reference if
                    // it is playing, starts the take if nothing plays, or stops the take if it is
                    // already playing.
                    if (isPlayingVoice) {
                        stopPlayback();
                        isPlayingMyRecord = true;
                        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                        playAudio(myRecordPath);
                    } else if (!isPlayingMyRecord) {
                        isPlayingMyRecord = true;
                        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                        playAudio(myRecordPath);
                    } else {
                        stopPlayback();
                    }
                });

        // Page changes are handled by FollowPageChangeListener, which receives this activity.
        viewPager.registerOnPageChangeCallback(new FollowPageChangeListener(this));
    }

    /**
     * Does the same as a next-arrow tap but explains refusals with a toast; on the last sentence
     * it does nothing even when that sentence is scored.
     */
    final void onNextClicked() {
        if (isRecording) {
            ToastUtils.showShort(context, "录音中，请稍后哦");
        } else {
            if (sentences.get(currentIndex).isHasScore()) {
                if (currentIndex < sentences.size() - 1) {
                    uploadSentenceResult();
                }
            } else {
                ToastUtils.showShort(context, "先录上一段哦~");
            }
        }
    }

    /**
     * Recording layout: only the record button stays clickable, now labelled as stop, the other
     * two are greyed out, and the cover replaces the score panel and both arrows.
     */
    private void showRecordingUi() {
        playLayout.setClickable(false);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(false);
        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.toStopRecord));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_startrecording, recordIcon);
        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.icon_follow_play_cantclick);
        coverLayout.setVisibility(View.VISIBLE);
        scoreLayout.setVisibility(View.GONE);
        submitImage.setVisibility(View.GONE);
        finishImage.setVisibility(View.GONE);
    }

    /**
     * Ready-to-record layout: play and record enabled, my-record disabled and greyed, score panel
     * and next arrow hidden, and isRecording cleared.
     */
    final void resetUi() {
        submitImage.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);
        coverLayout.setVisibility(View.VISIBLE);

        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.toRecord));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));

        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);
        playLayout.setClickable(true);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(false);
        isRecording = false;
    }

    /**
     * The dialog's choices are handled by FollowContinueDialogListener.
     */
    private void showContinueDialog() {
        AssessmentContinueDialog dialog = AssessmentContinueDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        dialog.setListener(new FollowContinueDialogListener(this));
    }

    /**
     * Kept in resultDialog so that onDraftSaved and onStop can tell whether it is already on
     * screen.
     */
    private void showResultDialog() {
        resultDialog = ExerciseResultDialog.newInstance(score, medal, avgScore, hasChapterTypes);
        resultDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        resultDialog.setListener(new AssessmentResultHandler(this));
    }

    private void findView() {
        // Observing with this activity as lifecycle owner means onChanged gets the latest chapter
        // list whenever the screen is started, so hasChapterTypes is set before the result dialog
        // needs it.
        FollowListBeanLiveData.getInstance().observe(this, this);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        leftLayout = (RelativeLayout) findViewById(R.id.rl_left);
        coverImage = (ImageView) findViewById(R.id.iv_follow_cover);
        coverLayout = (ConstraintLayout) findViewById(R.id.include_follow_cover);

        playLayout = (LinearLayout) findViewById(R.id.ll_follow_play);
        playText = (TextView) findViewById(R.id.tv_follow_play);
        playIcon = (ImageView) findViewById(R.id.iv_follow_play);

        recordLayout = (LinearLayout) findViewById(R.id.ll_follow_torecord);
        recordText = (TextView) findViewById(R.id.tv_follow_recording);
        recordIcon = (ImageView) findViewById(R.id.iv_follow_recording);

        myRecordLayout = (LinearLayout) findViewById(R.id.ll_follow_myrecord);
        myRecordText = (TextView) findViewById(R.id.tv_follow_myrecording);
        myRecordIcon = (ImageView) findViewById(R.id.iv_follow_myrecording);


        scoreLayout = (ConstraintLayout) findViewById(R.id.include_score);
        submitImage = (ImageView) findViewById(R.id.iv_submit);
        finishImage = (ImageView) findViewById(R.id.iv_finish);
        totalScoreText = (TextView) findViewById(R.id.tv_totalscoroe);

        fluencyProgress = (SpringProgressView) findViewById(R.id.progress_fluency);
        fluencyScoreText = (TextView) findViewById(R.id.tv_score_fluency);
        completionProgress = (SpringProgressView) findViewById(R.id.progress_completion);
        completionScoreText = (TextView) findViewById(R.id.tv_score_completion);
        accuracyProgress = (SpringProgressView) findViewById(R.id.progress_accuracy);
        accuracyScoreText = (TextView) findViewById(R.id.tv_score_accuracy);
        viewPager = (ViewPager2) findViewById(R.id.viewpager2);
    }

    /**
     * Pushes the title bar below the status bar and asks for dark status bar icons.
     */
    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.follow_assessment_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    /**
     * Only a toast; recording stays unavailable until a later record tap asks again.
     */
    @OnPermissionDenied(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        ToastUtils.showShort(context, "拒绝将无法录音");
    }

    @OnNeverAskAgain(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {
        // Built once and reused for later refusals; its buttons are handled by
        // PermissionSettingsDialogListener.
        if (neverAskAgainDialog == null) {
            neverAskAgainDialog = new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthScale(0.7f)
                    .setCancelable(false)
                    .setContent((CharSequence) "拒绝将无法使用")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("立即开启")
                    .setContentTextSize(36)
                    .setButtonTextSize(36)
                    .setListener(new PermissionSettingsDialogListener(this))
                    .build();
        }
        neverAskAgainDialog.showDialog();
    }

    /**
     * Flags and icons are reset first, then the presenter's player is stopped; it is called before
     * recording, when playback ends and in onStop.
     */
    public void stopPlayback() {
        resetPlayback();
        presenter.stopAudio();
    }

    /**
     * Each take first clears this sentence's score, so the next and finish arrows refuse until a
     * new result arrives.
     */
    @NeedsPermission(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startRecording() {
        permissionGranted = true;
        stopPlayback();
        coverLayout.clearAnimation();
        isRecording = true;
        sentences.get(currentIndex).setHasScore(false);
        // Refreshes the pager so the sentence page reflects the cleared score.
        adapter.notifyDataSetChanged();
        // resetUi sets isRecording back to false, which is why both branches below set it to true
        // again after this call.
        resetUi();
        // Only the first sentence gets the countdown dialog; evaluation then starts in its
        // callback, while later sentences start recording at once.
        if (currentIndex == 0) {
            if (timerDialog == null) timerDialog = TimerDialogFragment.newInstance();
            timerDialog.show(getSupportFragmentManager(), "oral_timer");
            timerDialog.setListener(() -> {
                showRecordingUi();
                isRecording = true;
                // Punctuation and whitespace, both ASCII and full-width, are stripped so the
                // logged text matches the reference text sent to the evaluator in both branches. The
                // word list in updateScores depends on that same stripping.
                Logger.logWithTag("文本", sentences.get(currentIndex).getContent().replaceAll("[`~!@#$%^&*()+=|{}\':;\'·,.<>/?~！@#￥%……&*（）——+|{}\\s\\[\\]【】‘；：”“’。，、？| -]", ""));
                presenter.startEvaluation(context, 1.0f, sentences.get(currentIndex).getContent().replaceAll("[`~!@#$%^&*()+=|{}\':;\'·,.<>/?~！@#￥%……&*（）——+|{}\\s\\[\\]【】‘；：”“’。，、？| -]", ""), 1);
            });
        } else {
            showRecordingUi();
            isRecording = true;
            presenter.startEvaluation(context, 1.0f, sentences.get(currentIndex).getContent().replaceAll("[`~!@#$%^&*()+=|{}\':;\'·,.<>/?~！@#￥%……&*（）——+|{}\\s\\[\\]【】‘；：”“’。，、？| -]", ""), 1);
        }
    }

    /**
     * Set only in onPause while recording; while it is true onEvaluationData hands every result to
     * FollowResetRunnable instead of scoring it.
     */
    public boolean isPaused = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the recorder here makes the evaluator deliver a final callback, which is
        // handled by the isPaused branch of onEvaluationData.
        if (isRecording) {
            presenter.stopEvaluation(context);
            isPaused = true;
            resetUi();
        }
    }

    // 权限处理结果的回调
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FollowAssessmentPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Halts any reference or take playback when the screen leaves view.
        stopPlayback();
        // The result dialog is dismissed and dropped here, so onDraftSaved can show a new
        // one.
        if (resultDialog != null && resultDialog.getDialog().isShowing()) {
            resultDialog.getDialog().dismiss();
            resultDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the whole storage root, including every saved take, when the screen is
        // destroyed.
        FileUtils.deleteDir(AppConfig.storageRootDir);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_assessment;
    }

    @Override
    public void onDraftSaved(DataBean result) {
        chapterUserDubId = result.getChapterUserDubId();
        if (currentIndex == sentences.size() - 1) {
            avgScore = result.getAvgScore();
            score = result.getScore();
            medal = result.getMedal() + "";
            // The list holder is reset and then given the scored sentences, so observers elsewhere
            // receive this session's list.
            FollowAssessmentListBeanLiveData.getInstance().reset();
            FollowAssessmentListBeanLiveData.getInstance().postValue(sentences);
            // The dialog opens only if none is on screen, which onStop's dismissal makes possible
            // again.
            if (resultDialog == null || !resultDialog.getDialog().isShowing()) {
                submitChapterVideo();
                showResultDialog();
            }
        }
        // This moves to the next sentence after each upload. Since user swiping is disabled in
        // setupViewPager, pages only change here.
        viewPager.setCurrentItem(currentIndex + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initData(Bundle savedInstanceState) {
        // The order matters: findView binds the views that readIntentExtras and bindClicks use,
        // and readIntentExtras creates the adapter and pager setup that the click handlers depend
        // on.
        findView();
        readIntentExtras();
        bindClicks();
    }

    @Override
    public void onLastStudyChapterSaved(Object result) {

    }

    @Override
    public void onDubPartLoaded(DataBean result) {
        // Contents are replaced in place rather than reassigning the field, so the adapter keeps
        // working on the same list.
        sentences.clear();
        sentences.addAll(result.getPartList());
        // Marks the first sentence as the one being shown.
        sentences.get(0).setShowing(true);
        adapter.notifyDataSetChanged();
        // The cover image is loaded at the dp_70 size and falls back to an error image if loading
        // fails.
        coverImg = result.getCoverImg();
        GlideHelper.loadImageWithError(context, result.getCoverImg(), (int) getResources().getDimension(R.dimen.dp_70), coverImage);
    }

    @Override
    public void onDubFinished(Object result) {

    }

    @Override
    public void onNoAccess(int errorCode) {
        // Only code 2000 is reported, with a toast that does not reset the controls when it
        // closes; other codes are ignored.
        if (errorCode == 2000)
            showToast("上传失败", true);
    }

    @Override
    public void onEvaluationStarted(TAIError error) {
        // Only logs; a code of 0 adds a start line.
        if (error.code == 0) {
            Logger.logWithTag(tag, "start record");
        }
        String json = new Gson().toJson(error);
        Logger.logWithTag(tag, String.format("startRecordAndEvaluation:%s", json));
    }

    @Override
    public void onEvaluationStopped(TAIError error) {
        // Only clears the recording flag; the score arrives separately through onEvaluationData.
        isRecording = false;
        Logger.log("结束了");
        Logger.logWithTag(tag, "code:" + error.code + "desc:" + error.desc);
        Logger.logWithTag(tag, "stop record");
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error) {
        Logger.logWithTag(tag, "error============" + error.code + error.desc);
        // A result that arrives after onPause stopped the recorder is not scored; the reset is
        // posted to the UI thread.
        if (isPaused) {
            runOnUiThread(new FollowResetRunnable(this));
        } else {
            // Code 3 is handled as a network failure: a toast, then the controls return to the
            // ready state.
            if (error.code == 3) {
                ToastUtils.showShort(context, "网络出现了问题，请检查网络哦~");
                resetUi();
            } else {
                // Only the final chunk with a result is scored, and a result with no recognised
                // words counts as silence.
                if (data.bEnd && result != null) {
                    if (result.words == null || result.words.size() == 0) {
                        showToast("未检测到声音哦", false);
                        resetUi();
                    } else {
                        audioFileName = System.currentTimeMillis() + ".mp3";
                        /*
                         * 保存本地评测录音
                         * */
                        FileUtils.writeBytes(data.audio, AppConfig.storageRootDir, audioFileName, false, false);
                        GsonUtils.getGson().toJson(result);
                        Logger.logWithTag(tag, "filePath" + AppConfig.storageRootDir + audioFileName);

                        // Must be set before updateScores, which reads the word list from this
                        // result.
                        evaluationResult = result;

                        myRecordPath = AppConfig.storageRootDir + audioFileName;
                        /**
                         *整理总成绩结果
                         * */
                        long accuracy = result.pronAccuracy == -1 ? 0 : Math.round(result.pronAccuracy);
                        long fluency = result.pronFluency == -1 ? 0 : Math.round(result.pronFluency * 100);
                        long completion = result.pronCompletion == -1 ? 0 : Math.round(result.pronCompletion * 100);
                        updateScores(fluency, accuracy, completion);
                        totalScoreText.setText(Math.round(result.suggestedScore) + "");
                        // The buttons stay locked until the branch below either re-enables them
                        // through showResultState or hides the score panel.
                        lockControls();
                        // If this block runs, isAnimating becomes true, and the flip below then
                        // makes it false. If isAnimating was already true, the score panel is
                        // hidden and the flip makes it false. Either way the flag is false after
                        // this result.
                        if (!isAnimating) {
                            sentences.get(currentIndex).setHasScore(true);
                            showResultState();
                            adapter.notifyDataSetChanged();
                            isAnimating = true;
                        } else {
                            scoreLayout.setVisibility(View.GONE);
                        }
                        isAnimating = !isAnimating;
                    }
                } else {
                    // A non-final chunk that does carry a result is ignored, since only the final
                    // one is scored.
                    if (result == null) {
                        Logger.logWithTag(tag, "data.bEnd" + data.bEnd + "result" + result);
                        resetUi();
                        showToast("未检测到声音哦", false);
                    }
                }
            }
        }
    }

    private void showToast(String msg, boolean isAlwaysShow) {
        // The dialog closes on its own timer; unless isAlwaysShow is set, closing it also resets
        // the controls.
        toastDialog = ToastDialog.createWithTimer(msg, -1, 2L);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
        toastDialog.setListener(() -> {
            if (!isAlwaysShow)
                resetUi();
        });
    }

    private void uploadSentenceResult() {
        // The sentence's score is stored here and only here, which is why the averaging loop below
        // needs every earlier sentence to have been uploaded.
        sentences.get(currentIndex).setScore(Math.round(evaluationResult.suggestedScore) + "");

        // Sent as jsonStr: the sentence text, its position and the word list built by
        // updateScores.
        Map<String, Object> sentenceScore = new HashMap<>();
        sentenceScore.put("content", sentences.get(currentIndex).getContent());
        sentenceScore.put("sort", currentIndex);
        sentenceScore.put("wordsStr", sentences.get(currentIndex).getWords());
        JSONObject wordsStr = (JSONObject) JSON.toJSON(sentenceScore);
        System.out.println(wordsStr.toString());

        Map<String, String> map = new HashMap<>();
        map.put("tencentFileUrl", AppConfig.storageRootDir + audioFileName);
        map.put("chapterDubPartId", sentences.get(currentIndex).getCdpId() + "");
        map.put("chapterVideoId", videoId + "");
        map.put("currentLocation", currentIndex + "");
        // The id comes from the previous upload's response (onDraftSaved), so it is only sent from
        // the second sentence on.
        if (currentIndex > 0)
            map.put("chapterUserDubId", chapterUserDubId + "");
        map.put("score", Math.round(evaluationResult.suggestedScore) + "");
        // The sub-scores as shown and kept on the sentence (fluency and completion scaled to 100).
        map.put("accuracy", sentences.get(currentIndex).getAccuracy());
        map.put("fluency", sentences.get(currentIndex).getFluency());
        map.put("completion", sentences.get(currentIndex).getComplete());
        // The last sentence adds the isLast flag and the session averages, computed over every
        // sentence.
        if (currentIndex == sentences.size() - 1) {
            map.put("isLast", "1");
            avgScore = 0;
            avgAccuracy = 0;
            avgFluency = 0;
            avgComplete = 0;
            /*
             * 获取平均所有平均值
             * */
            for (int i = 0; i < sentences.size(); i++) {
                avgScore += Integer.parseInt(sentences.get(i).getScore());
                avgAccuracy += Integer.parseInt(sentences.get(i).getAccuracy());
                avgFluency += Integer.parseInt(sentences.get(i).getFluency());
                avgComplete += Integer.parseInt(sentences.get(i).getComplete());
            }
            // Each sum is divided as a float, so the average is rounded by Math.round.
            // For example, scores 80, 85 and 86 give 251 / 3 = 83.67, sent as 84.
            map.put("avgScore", Math.round(avgScore / (float) sentences.size()) + "");
            map.put("avgAccuracy", Math.round(avgAccuracy / (float) sentences.size()) + "");
            map.put("avgFluency", Math.round(avgFluency / (float) sentences.size()) + "");
            map.put("avgComplete", Math.round(avgComplete / (float) sentences.size()) + "");
        } else {
            map.put("isLast", "0");
        }
        map.put("jsonStr", wordsStr.toString());
        Logger.log("上传数据" + map.toString());
        // The last flag tells the presenter whether this is the final upload.
        presenter.saveDraft(map, context, currentIndex == sentences.size() - 1);
    }

    private void submitChapterVideo() {
        // Saves this chapter and video as the last one studied; classType is always sent as "2".
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", chapterId + "");
        map.put("classType", "2");
        map.put("chapterVideoId", videoId + "");
        presenter.saveLastStudyChapter(map, context);
    }

    final void updateNavButtons() {
        // The finish arrow and the next arrow are never shown together; which one appears depends
        // only on whether currentIndex is the last position.
        if (currentIndex == sentences.size() - 1) {
            finishImage.setVisibility(View.VISIBLE);
            submitImage.setVisibility(View.GONE);
        } else {
            finishImage.setVisibility(View.GONE);
            submitImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the icon of whichever audio was playing is restored, then both flags are cleared.
     */
    private void resetPlayback() {
        if (isPlayingVoice)
            playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_play_follow));
        if (isPlayingMyRecord)
            myRecordIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_myrecording_follow));
        isPlayingVoice = false;
        isPlayingMyRecord = false;
    }

    private void updateScores(long fluencyScore, long accuracyScore, long completionScore) {
        // The values are stored as strings on the sentence, where uploadSentenceResult reads them
        // for the upload and the averages.
        sentences.get(currentIndex).setAccuracy(Math.round(accuracyScore) + "");
        sentences.get(currentIndex).setFluency(Math.round(fluencyScore) + "");
        sentences.get(currentIndex).setComplete(Math.round(completionScore) + "");
        fluencyProgress.setCurrentCount(fluencyScore);
        fluencyScoreText.setText(fluencyScore + "分");
        accuracyProgress.setCurrentCount(accuracyScore);
        accuracyScoreText.setText(accuracyScore + "分");
        completionProgress.setCurrentCount(completionScore);
        completionScoreText.setText(completionScore + "分");

        // Positions of punctuation characters in the sentence text are collected so that word
        // positions can be mapped back onto the text.
        char[] chars = sentences.get(currentIndex).getContent().toCharArray();
        ArrayList<Integer> index = new ArrayList<>();

        for (int i = 0; i < chars.length; i++) {
            if (CharUtils.isPunctuation(chars[i] + "")) {
                index.add(i);
            }
        }
        Logger.log("index" + index.toString());

        ArrayList<TAIOralEvaluationWord> ret = new ArrayList<>();
        // Words come from the first sentence entry of the result; entries whose text is "*" are
        // dropped, and each kept word starts with its position in the filtered list.
        ret.addAll(evaluationResult.sentenceInfoSet.get(0).words);

        ArrayList<WordsBean> wordList = new ArrayList<>();

        for (int i = 0; i < ret.size(); i++) {
            if (!ret.get(i).word.equals("*"))
                wordList.add(new WordsBean((int) ret.get(i).pronAccuracy, 1, wordList.size(), ret.get(i).word));
        }
        Logger.logWithTag("index===", wordList.toString());
        /*
         * 修改标点符号位置
         * */
        for (int i = 0; i < wordList.size(); i++) {
            for (int j = 0; j < index.size(); j++) {
                if (j == 0) {
                    if (i >= index.get(j))
                        wordList.get(i).setIndex(wordList.get(i).getIndex() + 1);
                } else {
                    if (i >= (index.get(j) - j))
                        wordList.get(i).setIndex(wordList.get(i).getIndex() + 1);
                }
            }

        }
        sentences.get(currentIndex).setWords(wordList);
    }


    @Override
    public void onPlayerCompletion(IMediaPlayer iMediaPlayer) {
        // Natural end of playback resets the flags and icons the same way as a manual stop.
        stopPlayback();
        Logger.logWithTag(tag, "播放完成");
    }

    @Override
    public void onPlayerReleased() {
        Logger.logWithTag(tag, "停止播放");
    }

    @Override
    public void onPlayerPrepared(IMediaPlayer iMediaPlayer) {
        Logger.logWithTag(tag, "准备播放");
    }

    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter();
    }

    @Override
    public void onChanged(List<ChapterDataListBean> chapterDataListBeans) {
        // hasChapterTypes becomes true only when there is more than one chapter and at least one
        // has a type above 2 other than 4; types [1, 3] give true, while [1, 4] or a single [5]
        // give false.
        chapterList.clear();
        chapterList.addAll(chapterDataListBeans);
        hasChapterTypes = false;
        if (chapterList != null && chapterList.size() > 1)
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).getType() > 2 && chapterList.get(i).getType() != 4)
                    hasChapterTypes = true;
            }
    }

    @OnShowRationale(value = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(PermissionRequest request) {
        // Built once with the request passed on this first call and reused for later rationale
        // prompts.
        if (rationaleDialog == null) {
            rationaleDialog = new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthScale(0.7f)
                    .setCancelable(false)
                    .setContent((CharSequence) "拒绝将无法录音")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("允许")
                    .setContentTextSize(36)
                    .setButtonTextSize(36)
                    .setListener(new RationaleDialogListener(this, request))
                    .build();
        }
        rationaleDialog.showDialog();
    }

    private void loadVideo(int videoId) {
        // Fetches the sentence list for the video; the reply arrives in onDubPartLoaded.
        Map<String, String> map = new HashMap<>(4);
        map.put("videoId", String.valueOf(videoId));
        presenter.fetchDubPart(map);
    }

    private void setupViewPager(List<SentenceListBean> dataList) {
        // The adapter keeps the passed list itself, so later in-place changes show after
        // notifyDataSetChanged.
        adapter = new TextBookListAdapter(R.layout.item_textbook, dataList);
        viewPager.setAdapter(adapter);
        ViewPager2.PageTransformer pageTransformer = new ZoomOutPageTransformer();
        viewPager.setOffscreenPageLimit(1);//左右各保留1个预渲染item
        viewPager.setPageTransformer(pageTransformer);//viewpager的滑动效果
        viewPager.setCurrentItem(0);//从第一个Item开始
        // Swiping is turned off, so pages change only through setCurrentItem.
        viewPager.setUserInputEnabled(false);
    }

    /**
     * Starts the slide animation and sets isAnimating, which onEvaluationData reads when deciding
     * whether to show the score panel.
     */
    private void animateView(View v) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.base_aniamtion_translate);
        v.startAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new FollowAnimationEndListener(this));
        isAnimating = true;
    }

    /**
     * Used for both the reference audio URL and the saved take's local path.
     */
    void playAudio(String audioUrl) {
        presenter.playAudio(context, audioUrl);
    }
}
