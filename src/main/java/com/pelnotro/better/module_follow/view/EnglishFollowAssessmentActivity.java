/*
 * Runs a sentence-by-sentence English follow-reading assessment for one chapter video. It loads
 * the video's sentence parts through RecordPresenter.fetchInfo and shows them in a ViewPager2 that
 * the user cannot swipe. For each sentence the user can play the reference audio, record a reading
 * (gated by PermissionsDispatcher), and replay their own take. The presenter evaluates each
 * finished recording, and applyScoreResult stores the scores and per-word positions on the current
 * SentenceListBean. Submitting uploads the recording with its scores through submitRead: after
 * most sentences the pager moves on, while the last sentence sends averages, saves the chapter,
 * shows a result dialog and opens AssessmentResultsActivity. The flags isRecording,
 * isPlayingSentence and isPlayingMyRecord, together with currentIndex, are the state shared by the
 * click handlers and presenter callbacks.
 */
package com.pelnotro.better.module_follow.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.EnglishWordDetailBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsBean;
import com.cybevia.android.lib_common.dialog.NormalChangeBtnAlertDialog;
import com.cybevia.android.lib_common.dialog.TimerDialogFragment;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.api.FollowAssessmentContract;
import com.pelnotro.better.module_follow.presenter.RecordPresenter;
import com.pelnotro.better.module_follow.dialog.AssessmentContinueDialog;
import com.pelnotro.better.module_follow.dialog.ExerciseResultDialog;
import com.pelnotro.better.module_follow.model.FollowAssessmentListBeanLiveData;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.view.adapter.EnglishTextBookListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.PermissionRequest;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@RuntimePermissions // PermissionsDispatcher
public class EnglishFollowAssessmentActivity extends BaseActivity<FollowAssessmentContract.FollowEnglishContractView, RecordPresenter> implements FollowAssessmentContract.FollowEnglishContractView, Observer<List<ChapterDataListBean>> {

    /**
     * startRecording passes this and PROGRESS_INTERVAL unchanged as the two arguments of
     * presenter.startRecord, in that order.
     */
    public static final int PROGRESS_STEP = 100;
    public static final int PROGRESS_INTERVAL = 100;
    private View contentView;
    private RelativeLayout leftLayout, backLayout;
    private ImageView coverImage;
    private ConstraintLayout coverLayout;
    private LinearLayout playLayout, recordLayout, myRecordLayout;
    private TextView playText, recordText, myRecordText;
    ImageView playIcon;
    private ImageView recordIcon, myRecordIcon;
    ConstraintLayout scoreLayout;
    private ImageView submitButton, finishButton;
    TextView totalScoreText;

    private SpringProgressView fluencyProgress, completionProgress, accuracyProgress;
    private TextView fluencyScoreText, completionScoreText, accuracyScoreText;
    private View backView;
    private ViewPager2 viewPager;
    EnglishTextBookListAdapter adapter;
    private boolean isSubmitting;
    /**
     * isRecording is set when recording starts and cleared by showReadyState, onRecordStopped and
     * onRecordDuration. isRerecording becomes true on the first startRecording call, after which
     * record taps call startRecording directly instead of going through the permission request.
     * hasExtraChapters is computed in onChanged and passed to the result dialog.
     */
    private boolean isRecording, isPlayingMyRecord, isRerecording, hasExtraChapters;
    /**
     * The play and my-recording handlers stop one kind of playback before starting the other.
     * Through those handlers, at most one of isPlayingSentence and isPlayingMyRecord is true at a
     * time.
     */
    boolean isPlayingSentence;
    /**
     * startTranslateAnimation sets this to true when an animation starts.
     */
    boolean isAnimating;

    /**
     * This list is the adapter's backing list. Each bean carries a sentence's content, its audio
     * URL, the hasScore flag, and the score strings that applyScoreResult fills in.
     */
    ArrayList<SentenceListBean> sentenceList = new ArrayList<>();
    /**
     * Index of the sentence being read, recorded and submitted. This class assigns it only in
     * loadIntentData, where it becomes 0, and every handler reads it to choose the sentence.
     */
    int currentIndex;
    /**
     * Both paths hold the absolute path of the same last recorded file. recordPath is set in
     * onRecordFinished and uploaded by submitSentenceScore, while myRecordPath is set in
     * evaluateRecording and played by the my-recording button.
     */
    private String recordPath;
    private String myRecordPath;
    private String coverImg;
    EnglishWordDetailBean wordDetail;
    float touchStartX, touchStartY;
    /**
     * Start as the intent's integer extras turned into text, for example 0 becomes "0".
     * onReadSubmitted replaces them, and onLastStudyChapterSaved parses them back with
     * Integer.parseInt, so they must stay numeric text.
     */
    String score, medal;
    /**
     * chapterUserDubId comes from each submitRead response, and the results page receives it.
     */
    int chapterId, courseType, chapterUserDubId, position;

    /**
     * Sums that submitSentenceScore builds over all sentences for the last upload. onReadSubmitted
     * then overwrites totalScore with the server's avgScore, which the result dialog and results
     * page show.
     */
    private int totalScore, totalAccuracy, totalFluency, totalCompletion;

    private TimerDialogFragment timerDialog;
    NormalChangeBtnAlertDialog rationaleDialog;
    NormalChangeBtnAlertDialog neverAskAgainDialog;
    ExerciseResultDialog resultDialog;

    private ToastDialog toastDialog;
    /**
     * Holds the chapters last delivered by FollowListBeanLiveData in onChanged.
     */
    List<ChapterDataListBean> chapterList = new ArrayList<>();
    private String pendingText = "";
    /**
     * -1 means no video was passed. loadIntentData then skips the fetch, so sentenceList stays
     * empty and the play and record handlers return at once.
     */
    private int videoId = -1;
    /**
     * Set by onPause when it interrupts a recording, and read by onRecordUploaded.
     */
    public boolean isPaused = false;

    /**
     * Used while a stopped recording is being evaluated. All three buttons become unclickable, but
     * the labels and icons keep their normal look, so the screen does not look disabled.
     */
    final void disableControls() {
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
     * Brings back the same normal labels and icons as disableControls, but with the buttons
     * clickable. It also swaps the cover for the score panel and shows either the next or the
     * finish button for the current position.
     */
    final void enableControls() {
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
        coverLayout.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);
        updateNavigationButtons();
    }

    /**
     * Each missing extra falls back to its default: -1 for the ids and position, and 0 for score
     * and medal. Both navigation buttons stay hidden until a sentence has a score. The pager is
     * set up with the still-empty sentenceList, and onInfoLoaded later fills it in place and
     * notifies the adapter created here.
     */
    private void loadIntentData() {
        videoId = getIntent().getIntExtra("videoId", -1);
        courseType = getIntent().getIntExtra("courseType", -1);
        score = getIntent().getIntExtra("score", 0) + "";
        medal = getIntent().getIntExtra("medal", 0) + "";
        chapterId = getIntent().getIntExtra("chapterId", -1);
        position = getIntent().getIntExtra("position", -1);
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_next, submitButton);
        submitButton.setVisibility(View.GONE);
        finishButton.setVisibility(View.GONE);
        currentIndex=0;

        if (videoId != -1) {
            loadVideoDetail(videoId);
        }
        setupViewPager(sentenceList);
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {

        // throttleFirst keeps only the first tap in each one-second window, the same as the other
        // buttons. Leaving is blocked while recording. If the first sentence already has a score,
        // the chapter is saved and the continue dialog is shown; otherwise the page just closes.
        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit) -> {
                    if (isRecording) {
                        ToastUtils.showShort(context, "录音中，请稍后哦");
                    } else {
                        if (sentenceList.size() > 0 && sentenceList.get(0).isHasScore()) {
                            submitChapterInfo();
                            showContinueDialog();
                        } else {
                            finish(); // 直接关闭页面
                        }
                    }
                });

        // The next button submits only a scored sentence that is not the last one. The finish
        // button submits the scored last sentence, and that upload sends the averages.
        RxView.clicks(submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe((unit) -> {
            if (sentenceList.get(currentIndex).isHasScore() && currentIndex < sentenceList.size() - 1) {
                submitSentenceScore();
            }
        });

        RxView.clicks(finishButton).throttleFirst(1, TimeUnit.SECONDS).subscribe((unit) -> {
            if (sentenceList.get(currentIndex).isHasScore()) {
                submitSentenceScore();
            }
        });

        // A tap during own-take playback switches to the reference audio. A tap while idle starts
        // the reference audio, and a tap while it plays stops it. Both starting paths set the flag
        // and the animated icon before the presenter starts playback.
        RxView.clicks(playLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe((unit) -> {
            if (sentenceList.isEmpty()) return;
            if (isPlayingMyRecord) {
                stopPlayback();
                isPlayingSentence = true;
                GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, playIcon);
                playAudio(sentenceList.get(currentIndex).getAudioPartUrl());
            } else if (!isPlayingSentence) {
                isPlayingSentence = true;
                GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, playIcon);
                playAudio(sentenceList.get(currentIndex).getAudioPartUrl());
            } else {
                stopPlayback();
            }
        });

        // A tap while recording stops the recorder and locks the controls until the evaluation
        // comes back through onRecordFinished and onRecordUploaded. The first recording goes
        // through the generated permission helper, which calls startRecording once access is
        // granted; later ones start directly.
        RxView.clicks(recordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe((unit) -> {
            if (sentenceList.isEmpty()) return;
            if (isRecording) {
                recordLayout.setClickable(false);
                disableControls();
                presenter.stopRecord();
            } else if (!isRerecording) {
                EnglishFollowPermissions.requestRecordPermissions(EnglishFollowAssessmentActivity.this);
            } else {
                startRecording();
            }
        });

        // Follows the play button's pattern, but toggles playback of myRecordPath, the last
        // recorded file.
        RxView.clicks(myRecordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe((unit) -> {
            if (isPlayingSentence) {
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

        // Registers the pager callback. Pages change only through setCurrentItem, because
        // setupViewPager turns off swiping.
        viewPager.registerOnPageChangeCallback(new EnglishPageChangeListener(this));

    }

    /**
     * Uses the same rules as the next button, but shows a toast to say why a tap does nothing: one
     * while recording and another while the current sentence has no score yet.
     */
    final void handleSubmitClick() {

        if (isRecording) {
            ToastUtils.showShort(context, "录音中，请稍后哦");
        } else {
            if (!sentenceList.get(currentIndex).isHasScore()) {
                ToastUtils.showShort(context, "先录上一段哦~");
            } else {
                if (currentIndex < sentenceList.size() - 1) submitSentenceScore();
            }

        }
    }

    /**
     * Only the record button stays clickable, so the user can tap it to stop. Play and
     * my-recording are greyed out, and the cover replaces the score panel and both navigation
     * buttons.
     */
    private void showRecordingState() {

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
        finishButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
    }

    /**
     * Resets the controls to record or play with no score shown. isRecording is cleared here as
     * well, so every caller that returns to this state also ends the recording flag.
     */
    final void showReadyState() {

        submitButton.setVisibility(View.GONE);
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

    private void showContinueDialog() {

        AssessmentContinueDialog continueExerciseDialog = AssessmentContinueDialog.newInstance();
        continueExerciseDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        continueExerciseDialog.setListener(new EnglishContinueDialogListener(EnglishFollowAssessmentActivity.this));

    }

    /**
     * ExerciseResultDialog receives the current score, medal and averaged totalScore, plus
     * hasExtraChapters from the latest chapter list.
     */
    private void showResultDialog() {
        FollowListBeanLiveData.getInstance().observe(this, this);
        resultDialog = ExerciseResultDialog.newInstance(score, medal, totalScore, hasExtraChapters);
        resultDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        resultDialog.setListener(new EnglishExerciseResultListener(EnglishFollowAssessmentActivity.this));
    }

    /**
     * The jsonStr part holds the sentence text, its position as "sort", and the matched words that
     * applyScoreResult stored. Each sentence's score fields are strings set by applyScoreResult,
     * and the last upload adds them up with Integer.parseInt, so every sentence must have been
     * scored before then.
     */
    private void submitSentenceScore() {
        HashMap<String, Object> hashMapBean = new HashMap<>();
        hashMapBean.put("content", sentenceList.get(currentIndex).getContent());
        hashMapBean.put("sort", currentIndex);
        hashMapBean.put("wordsStr", sentenceList.get(currentIndex).getWords());
        JSONObject jsonObj = (JSONObject) JSON.toJSON(hashMapBean);
        System.out.println(jsonObj.toString());

        HashMap<String, String> params = new HashMap<>();
        params.put("chapterDubPartId", sentenceList.get(currentIndex).getCdpId() + "");
        params.put("chapterVideoId", videoId + "");
        params.put("currentLocation", currentIndex + "");
        // chapterUserDubId comes back from the first part's response in onReadSubmitted, so it is
        // sent only from the second sentence on.
        if (currentIndex > 0) params.put("chapterUserDubId", chapterUserDubId + "");
        params.put("score", sentenceList.get(currentIndex).getScore());
        params.put("accuracy", sentenceList.get(currentIndex).getAccuracy());
        params.put("fluency", sentenceList.get(currentIndex).getFluency());
        params.put("completion", sentenceList.get(currentIndex).getComplete());
        // Only the last sentence carries isLast "1" and the averages. The same test tells
        // submitRead that this upload ends the chapter.
        if (currentIndex == sentenceList.size() - 1) {
            params.put("isLast", "1");
            // 最后一句，计算综合分
            totalScore = 0;
            totalAccuracy = 0;
            totalFluency = 0;
            totalCompletion = 0;
            for (int i = 0; i < sentenceList.size(); i++) {
                totalScore += Integer.parseInt(sentenceList.get(i).getScore());
                totalAccuracy += Integer.parseInt(sentenceList.get(i).getAccuracy());
                totalFluency += Integer.parseInt(sentenceList.get(i).getFluency());
                totalCompletion += Integer.parseInt(sentenceList.get(i).getComplete());
            }
            // The averages use float division, so Math.round rounds each quotient; for example,
            // scores totalling 251 over 3 sentences give 83.67 and send 84.
            params.put("avgScore", Math.round(totalScore / (float) sentenceList.size()) + "");
            params.put("avgAccuracy", Math.round(totalAccuracy / (float) sentenceList.size()) + "");
            params.put("avgFluency", Math.round(totalFluency / (float) sentenceList.size()) + "");
            params.put("avgComplete", Math.round(totalCompletion / (float) sentenceList.size()) + "");
        } else {
            params.put("isLast", "0");
        }
        params.put("jsonStr", jsonObj.toString());
        // The file uploaded is the most recent recording at recordPath, so re-recording a sentence
        // before submitting sends the new take.
        File file = new File(recordPath);
        presenter.submitRead(params, file, currentIndex == sentenceList.size() - 1, context);
    }

    /**
     * Records this chapter and video as the last one studied, with classType "2". The presenter
     * reports success through onLastStudyChapterSaved, which opens the results page, so both the
     * back button and the last-sentence submit end there.
     */
    private void submitChapterInfo() {
        HashMap<String, String> completionParams = new HashMap<>();
        completionParams.put("chapterId", chapterId + "");
        completionParams.put("classType", "2");
        completionParams.put("chapterVideoId", videoId + "");
        presenter.saveLastStudyChapter(completionParams, context);
    }

    /**
     * For example, with 4 sentences, index 3 shows the finish button and indexes 0 to 2 show the
     * next button.
     */
    final void updateNavigationButtons() {

        if (currentIndex == sentenceList.size() - 1) {
            finishButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        } else {
            finishButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the icon of the audio that was playing is reset, and then both flags are cleared.
     */
    private void resetPlayState() {
        if (isPlayingSentence)
            playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_play_follow));
        if (isPlayingMyRecord)
            myRecordIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_myrecording_follow));
        isPlayingSentence = false;
        isPlayingMyRecord = false;
    }

    /**
     * The activity is both the lifecycle owner and the observer, so onChanged receives chapter
     * lists only while the page is active. Every view field that later methods use is looked up
     * here, and initData therefore calls this first.
     */
    private void findView() {
        FollowListBeanLiveData.getInstance().observe(this, this);
        backLayout = findViewById(R.id.rl_back);
        leftLayout = findViewById(R.id.rl_left);
        coverImage = findViewById(R.id.iv_follow_cover);
        coverLayout = findViewById(R.id.include_follow_cover);
        playLayout = findViewById(R.id.ll_follow_play);
        playText = findViewById(R.id.tv_follow_play);
        playIcon = findViewById(R.id.iv_follow_play);
        recordLayout = findViewById(R.id.ll_follow_torecord);
        recordText = findViewById(R.id.tv_follow_recording);
        recordIcon = findViewById(R.id.iv_follow_recording);
        myRecordLayout = findViewById(R.id.ll_follow_myrecord);
        myRecordText = findViewById(R.id.tv_follow_myrecording);
        myRecordIcon = findViewById(R.id.iv_follow_myrecording);
        scoreLayout = findViewById(R.id.include_score);
        submitButton = findViewById(R.id.iv_submit);
        finishButton = findViewById(R.id.iv_finish);
        totalScoreText = findViewById(R.id.tv_totalscoroe);
        fluencyProgress = findViewById(R.id.progress_fluency);
        fluencyScoreText = findViewById(R.id.tv_score_fluency);
        completionProgress = findViewById(R.id.progress_completion);
        completionScoreText = findViewById(R.id.tv_score_completion);
        accuracyProgress = findViewById(R.id.progress_accuracy);
        accuracyScoreText = findViewById(R.id.tv_score_accuracy);
        viewPager = findViewById(R.id.viewpager2);
        leftLayout.setOnTouchListener(new TouchListener(EnglishFollowAssessmentActivity.this));
    }

    /**
     * Offsets the title include below the status bar, leaves the navigation bar alone, and uses
     * dark status-bar icons.
     */
    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this).titleBarMarginTop(R.id.follow_assessment_include).navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * The generated helper calls this when any of the three permissions is refused.
     */
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRecordPermissionDenied() {
        ToastUtils.showShort(context, "拒绝将无法录音");
    }

    /**
     * The dialog is built once and shown again on later denials. Its listener is
     * EnglishSettingsDialogListener.
     */
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgainDialog() {

        if (neverAskAgainDialog == null) {
            neverAskAgainDialog = new NormalChangeBtnAlertDialog.Builder(context).setWidthRatio(0.7f).setTitleStyle(false).setContent("拒绝将无法使用").setLeftText(getResources().getString(R.string.cancel)).setRightText("立即开启").setContentSize(36).setSingleSize(36).setListener(new EnglishSettingsDialogListener(this)).build();
        }
        neverAskAgainDialog.show();

    }

    /**
     * The flags are cleared before the player is stopped, so the handlers see an idle state at
     * once.
     */
    public void stopPlayback() {
        resetPlayState();
        presenter.stopAudio();
    }

    /**
     * The generated helper runs this only after recording and storage access are granted. Clearing
     * hasScore and notifying the adapter removes the old score from the page, and showReadyState
     * hides the score panel. Only the first sentence shows the countdown dialog, and its listener
     * starts the recorder; later sentences start right away.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startRecording() {
        isRerecording = true;
        stopPlayback();
        sentenceList.get(currentIndex).setHasScore(false);
        adapter.notifyDataSetChanged();
        showReadyState();

        if (currentIndex == 0) {
            // The timer dialog is created once and reused, and its listener is set again on every
            // show.
            if (timerDialog == null) {
                timerDialog = TimerDialogFragment.newInstance();
            }
            timerDialog.show(getSupportFragmentManager(), "oral_timer");
            timerDialog.setListener(() -> {
                showRecordingState();
                isRecording = true;
                presenter.startRecord(PROGRESS_STEP, PROGRESS_INTERVAL);
            });
        } else {
            showRecordingState();
            isRecording = true;
            presenter.startRecord(PROGRESS_STEP, PROGRESS_INTERVAL);
        }
    }

    /**
     * Pausing in the middle of a recording stops the recorder and returns the controls to the
     * ready state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isRecording) {
            presenter.stopRecord();
            // This flag makes the evaluation result that is still pending from this recording get
            // ignored in onRecordUploaded.
            isPaused = true;
            showReadyState();
        }
    }

    /**
     * The permission result must be passed to the generated helper so it can call startRecording
     * or one of the denial handlers.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EnglishFollowPermissions.onRequestPermissionsResult(EnglishFollowAssessmentActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Any playback is stopped when the page leaves the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopPlayback();
        // The result dialog is closed when the page stops and is dropped, so the guard in
        // onReadSubmitted can show a fresh one.
        if (resultDialog != null && resultDialog.getDialog().isShowing()) {
            resultDialog.getDialog().dismiss();
            resultDialog = null;
        }
    }

    /**
     * The presenter loads the video's sentence parts and returns them through onInfoLoaded.
     */
    private void loadVideoDetail(int videoId) {
        Map<String, String> params = new HashMap<>(4);
        params.put("videoId", String.valueOf(videoId));
        presenter.fetchInfo(params);
    }

    private void setupViewPager(List<SentenceListBean> list) {
        // The adapter holds sentenceList itself. onInfoLoaded refills that same list in
        // place, so the field must not be reassigned.
        adapter = new EnglishTextBookListAdapter(R.layout.item_textbook, list);
        viewPager.setAdapter(adapter);
        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(transformer);
        viewPager.setCurrentItem(0);
        // Users cannot swipe between sentences. Pages change only through setCurrentItem in
        // onReadSubmitted.
        viewPager.setUserInputEnabled(false);
    }

    /**
     * Code 2000 shows a failure toast with toResetPage true, so closing it leaves the controls as
     * they are.
     */
    @Override
    public void onNoAccess(int code) {
        if (code == 2000) {
            showToast("上传失败", true);
        }
    }

    /**
     * The dub id from every response is kept for the next sentence's upload. Only the response to
     * the last sentence carries the final average, score and medal. The chapter is saved and the
     * dialog is shown only when no result dialog is already on screen, so the result is shown
     * once.
     */
    @Override
    public void onReadSubmitted(DataBean result) {
        chapterUserDubId = result.getChapterUserDubId();
        if (currentIndex == sentenceList.size() - 1) {
            totalScore = result.getAvgScore();
            score = result.getScore();
            medal = result.getMedal() + "";
            FollowAssessmentListBeanLiveData.getInstance().reset();
            // The assessment list LiveData is cleared with reset before the scored sentences are
            // posted.
            FollowAssessmentListBeanLiveData.getInstance().postValue(sentenceList);
            if (resultDialog == null || !resultDialog.getDialog().isShowing()) {
                submitChapterInfo();
                showResultDialog();
            }
        } else {
            // For a sentence that is not the last, the pager moves to the next page. The
            // EnglishPageChangeListener registered in bindClickListeners reacts to that change.
            viewPager.setCurrentItem(currentIndex + 1);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onPlayerReleased() {
        Logger.log(tag, "停止播放");
    }

    /**
     * The presenter calls this once the recorder has stopped.
     */
    @Override
    public void onRecordStopped() {
        isRecording = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_assessment;
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    /**
     * Keeps the recording's path for replay, then sends it with the sentence text to be evaluated.
     * The result arrives in onRecordUploaded.
     */
    private void evaluateRecording(File file) {
        myRecordPath = file.getAbsolutePath();
        presenter.uploadRecord(sentenceList.get(currentIndex).getContent(), file);
    }

    /**
     * Reference sentences pass a URL and the own-take button passes a local file path. Both go
     * through the same presenter call, and the end of playback comes back in onPlayerCompletion.
     */
    void playAudio(String audioPath) {
        presenter.playAudio(context, audioPath);
    }

    /**
     * Loads the translate animation and starts it on the given view. EnglishAnimationEndListener
     * is attached to the animation.
     */
    private void startTranslateAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.base_aniamtion_translate);
        view.startAnimation(animation);
        animation.setAnimationListener(new EnglishAnimationEndListener(this));
        isAnimating = true;
    }

    /**
     * Both this path and evaluateRecording's copy point to the same file.
     */
    @Override
    public void onRecordFinished(File file) {
        this.recordPath = file.getAbsolutePath();
        evaluateRecording(file);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        loadIntentData();
        bindClickListeners();
    }

    @Override
    public void onPlayerPrepared(IMediaPlayer iMediaPlayer) {
        Logger.log(tag, "准备播放");
    }

    /**
     * The part list is copied into the existing sentenceList, which the adapter shares. get(0)
     * needs at least one part. The cover image is loaded at a size of the dp_70 dimension.
     */
    @Override
    public void onInfoLoaded(DataBean bean) {
        sentenceList.clear();
        sentenceList.addAll(bean.getPartList());
        sentenceList.get(0).setShowing(true);
        coverImg = bean.getCoverImg();
        GlideHelper.loadImageWithError(context, bean.getCoverImg(), (int) getResources().getDimension(R.dimen.dp_70), coverImage);
        adapter.notifyDataSetChanged();

    }

    /**
     * After an interrupted recording, the evaluation result is not parsed. Otherwise, an empty
     * line list or a muted microphone counts as no voice: the controls return to ready and a toast
     * appears, and closing it resets them again. With speech, the three float sub-scores are
     * rounded before they are applied.
     */
    @Override
    public void onRecordUploaded(String result) {
        if (isPaused) {
            runOnUiThread(new EnglishResetRunnable(EnglishFollowAssessmentActivity.this));
        } else {
            wordDetail = JSON.parseObject(result, EnglishWordDetailBean.class);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (wordDetail.getVLines() == null || wordDetail.getVLines().size() <= 0 || audioManager.isMicrophoneMute()) {
                showReadyState();
                showToast("未检测到声音哦", false);
            } else {
                applyScoreResult(wordDetail, Math.round(wordDetail.getFFluency()), Math.round(wordDetail.getFPronunciation()), Math.round(wordDetail.getFIntegrity()));
                runOnUiThread(new EnglishScoreRunnable(EnglishFollowAssessmentActivity.this));
            }
        }
    }

    /**
     * Opens the results page with the dub id, the score and medal parsed back to numbers, and the
     * averaged total.
     */
    @Override
    public void onLastStudyChapterSaved(Object result) {
        Intent intent = new Intent(context, AssessmentResultsActivity.class);
        intent.putExtra("chapterUserDubId", chapterUserDubId);
        intent.putExtra("score", Integer.parseInt(score));
        intent.putExtra("medal", Integer.parseInt(medal));
        intent.putExtra("allScore", totalScore);
        startActivity(intent);

    }

    /**
     * When the presenter reports recording progress, this stops the recorder and clears the flag;
     * the progress value is not used.
     */
    @Override
    public void onRecordDuration(int progress) {
        isRecording = false;
        presenter.stopRecord();
    }

    @Override
    public void onVolumeChanged(float progress) {
    }

    /**
     * When toResetPage is false, closing the toast returns the controls to the ready state; when
     * it is true, they stay as they are.
     */
    private void showToast(String content, boolean toResetPage) {
        toastDialog = ToastDialog.createWithTimer(content, -1, 2);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
        toastDialog.setListener(() -> {
            if (!toResetPage) {
                showReadyState();
            }
        });
    }

    /**
     * The playback flags and icons are reset when either audio ends.
     */
    @Override
    public void onPlayerCompletion(IMediaPlayer iMediaPlayer) {
        stopPlayback();
        Logger.log(tag, "播放完成");
    }

    /**
     * The three sub-scores are stored as text on the current sentence, and the UI update runs on
     * the main thread. Each evaluated word is then matched to a character position in the sentence
     * text. Words that cannot be found are left out, and each stored word score is the evaluator's
     * float cut to an int.
     */
    private void applyScoreResult(EnglishWordDetailBean words, long itemFluency, long itemAccuracy, long itemCompletion) {
        sentenceList.get(currentIndex).setAccuracy(Math.round(itemAccuracy) + "");
        sentenceList.get(currentIndex).setFluency(Math.round(itemFluency) + "");
        sentenceList.get(currentIndex).setComplete(Math.round(itemCompletion) + "");
        runOnUiThread(() -> {
            fluencyProgress.setCurrentCount(itemFluency);
            fluencyScoreText.setText(itemFluency + "分");
            accuracyProgress.setCurrentCount(itemAccuracy);
            accuracyScoreText.setText(itemAccuracy + "分");
            completionProgress.setCurrentCount(itemCompletion);
            completionScoreText.setText(itemCompletion + "分");
        });

        String content = sentenceList.get(currentIndex).getContent();
        ArrayList<WordsBean> wordsList = new ArrayList<>();
        // Only the first line of the evaluation is used. onRecordUploaded has already checked
        // that getVLines is not empty.
        List<EnglishWordDetailBean.VLinesBean.VWordsBean> vWords = words.getVLines().get(0).getVWords();

        for (int i = 0; i < vWords.size(); i++) {
            String word = vWords.get(i).getSText();
            int index = content.indexOf(word);
            // a repeated word is searched for after the previously matched word
            if (containsWord(wordsList, word)) {
                index = content.indexOf(word, wordsList.get(wordsList.size() - 1).getIndex() + 1);
            }
            if (index > -1)
                wordsList.add(new WordsBean((int) vWords.get(i).getFScore(), word.length(), index, word));
        }
        sentenceList.get(currentIndex).setWords(wordsList);
        sentenceList.get(currentIndex).setScore(Math.round(words.getFScore()) + "");
    }

    /**
     * Compares exact strings. Returns false for a null or empty list or an empty target, so the
     * first word of a sentence always uses a plain indexOf.
     */
    public boolean containsWord(ArrayList<WordsBean> list, String targetWord) {
        if (list == null || list.size() <= 0)
            return false;
        ArrayList<String> words = new ArrayList<>();
        for (WordsBean bean : list) {
            words.add(bean.getWord());
        }
        if (TextUtils.isEmpty(targetWord)) return false;
        return words.contains(targetWord);
    }

    /**
     * Copies the delivered list. hasExtraChapters is true only when there is more than one chapter
     * and at least one has a type above 2 other than 4. For example, types [1, 3] give true, while
     * [1, 4] or a single [3] give false.
     */
    @Override
    public void onChanged(List<ChapterDataListBean> chapterDataListBeans) {
        chapterList.clear();
        chapterList.addAll(chapterDataListBeans);
        hasExtraChapters = false;
        if (chapterList != null && chapterList.size() > 1) {
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapterList.get(i).getType() > 2 && chapterList.get(i).getType() != 4)
                    hasExtraChapters = true;
            }
        }
    }

    /**
     * Code 3006 is treated as a network failure: a toast appears and the controls go back to the
     * ready state so the user can record again.
     */
    @Override
    public void showMessage(int code, String message) {
        super.showMessage(code, message);
        if (code == 3006) {
            Logger.logMessage("code===========" + code);
            ToastUtils.showShort(context, "网络出现了问题，请检查网络哦~");
            showReadyState();
        }
    }

    @Override
    public void onRecordError(String error) {
    }


    /**
     * The generated helper calls this to explain why access is needed. The dialog is built on
     * first use and reused after that, and EnglishPermissionDialogListener is given the
     * PermissionRequest.
     */
    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleDialog(PermissionRequest request) {

        if (rationaleDialog == null) {
            rationaleDialog = new NormalChangeBtnAlertDialog.Builder(context).setWidthRatio(0.7f).setTitleStyle(false).setContent("拒绝将无法录音").setLeftText(getResources().getString(R.string.cancel)).setRightText("允许").setContentSize(36).setSingleSize(36).setListener(new EnglishPermissionDialogListener(this, request)).build();
        }
        rationaleDialog.show();

    }

}
