/*
 * Drives a sentence-by-sentence read-aloud practice screen for one chapter. The chapter id and
 * starting sentence index come from the launching intent, and the presenter loads the chapter's
 * sentences, which showDetail puts into sentenceList and the ViewPager2 adapter. For the current
 * sentence the user can play the reference audio, record their own reading and replay it; a saved
 * recording is uploaded with the sentence's text and ids, and the scores come back through
 * showResult. The shared position index and isRecording flag tie the click handlers, presenter
 * callbacks and the three screen states (ready, recording, scored) together, and on back any newly
 * read sentences are reported before the screen closes.
 */
package com.pelnotro.better.module_word.spoken;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsListBean;
import com.cybevia.android.lib_common.dialog.NormalChangeBtnAlertDialog;
import com.cybevia.android.lib_common.dialog.TimerDialogFragment;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.cybevia.android.lib_common.widget.round.RoundConstraintLayout;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationContract;
import com.pelnotro.better.module_word.readaloud.presenter.ReadAloudPresenterAlt;
import com.pelnotro.better.module_word.spoken.adapter.EnglishTextBookListAdaper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Registered as an ARouter route and annotated for PermissionsDispatcher, which generates
 * permission-checking code around the annotated methods below; the activity is also its own
 * presenter callback.
 */
@Route(path = "/word/EnglishSpokenAssessmentActivity")
@RuntimePermissions
public class EnglishSpokenAssessmentActivity extends BaseActivity<EvaluationContract.EvaluationCallback, ReadAloudPresenterAlt> implements EvaluationContract.EvaluationCallback {

    /**
     * Intent extra defaulting to 0; sent as a string both when loading the chapter and with each
     * upload.
     */
    private int chapterId;
    private ImageView coverImage;
    private RoundConstraintLayout coverBgLayout;
    private RoundConstraintLayout roundBgLayout;
    private ImageView smallCoverView;
    private LinearLayout playLayout;
    private TextView playLabel;
    private ImageView playIcon;
    private LinearLayout toRecordLayout;
    private TextView recordLabel;
    private ImageView recordIcon;
    private LinearLayout myRecordLayout;
    private TextView myRecordLabel;
    private ImageView myRecordIcon;
    private ConstraintLayout scoreLayout;
    ImageView submitIcon;
    private TextView totalScoreView;
    private SpringProgressView fluencyProgress;
    private TextView fluencyScoreView;
    private SpringProgressView accuracyProgress;
    private TextView accuracyScoreView;
    private SpringProgressView completionProgress;
    private TextView completionScoreView;
    private Button backButton;
    /**
     * Index into sentenceList of the sentence on screen, read from the intent with default 0; the
     * play, record, upload and score steps all use it, so it must be a valid index once the list
     * loads.
     */
    int position;
    /**
     * Toggle state for the reference-audio button: while true, the next tap only cancels playback.
     * Cleared together with the other playing flags in resetPlayIcons.
     */
    private boolean isTeacherAudioPlaying;
    private boolean isMyAudioPlaying;
    private boolean isAudioPlaying;
    /**
     * Absolute path of the last saved recording, set in onRecordSaved.
     */
    private String recordPath;
    private String cachedText;
    private String chapterCoverImg;
    private ViewPager2 viewPager;
    private View topItemView;
    private View bottomItemView;
    private TimerDialogFragment timerDialog;
    private int pendingPage;
    private TranslateAnimation slideAnimation;
    private AnimationSet animationSet;
    private ToastDialog toastDialog;
    private boolean isInitialized;
    /**
     * Both values are passed together to presenter.startRecording as (maxRecordSeconds,
     * recordLimitSeconds), and both are 100.
     */
    public static final int recordLimitSeconds = 100;
    public static final int maxRecordSeconds = 100;
    /**
     * Set only inside startRecording, so the first record tap goes through SpokenPermissionHelper
     * and later taps call startRecording directly.
     */
    private boolean permissionGranted;

    EnglishTextBookListAdaper textBookAdapter;
    /**
     * Shared by reference with the pager adapter, so per-sentence changes followed by
     * notifyDataSetChanged show up in the pager; cleared and refilled in showDetail.
     */
    ArrayList<SentenceListBean> sentenceList = new ArrayList<>();
    /**
     * Recomputed on each back tap as the number of sentences whose isread is 1; compared with
     * practiceCount, which comes from the chapter detail.
     */
    private int readCount;
    private int practiceCount;
    /**
     * Set when the activity pauses mid-recording so that onRecordSaved does not upload that file.
     */
    public boolean pausedWhileRecording = false;
    private String chapterName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_readaloud_assessment;
    }

    @Override
    protected ReadAloudPresenterAlt createPresenter() {
        return new ReadAloudPresenterAlt();
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initData(Bundle savedInstanceState) {
        // Views must be found first: readIntentExtras loads the covers into them and bindClicks
        // subscribes to them.
        findView();
        readIntentExtras();
        bindClicks();
    }

    /**
     * Sends the chapter name and the number of sentences read beyond the server's practiceCount.
     * Example: 6 sentences with isread 1 and practiceCount 4 give sentenceNum "2". Unlike the
     * other back path, this method does not call finish itself.
     */
    private void reportPractice() {
        HashMap<String, String> map = new HashMap<>();
        map.put("chapterName", chapterName);
        map.put("sentenceNum", "" + (readCount - practiceCount));
        // 上报练习情况
        presenter.fetchEvaluation(map, context);
    }

    private void readIntentExtras() {
        position = getIntent().getIntExtra("position", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        chapterCoverImg = getIntent().getStringExtra("chapterCoverImg");
        chapterName = getIntent().getStringExtra("chapterName");
        // The same cover URL is loaded into both the large and the small cover view, sized by the
        // dp_70 dimension converted to pixels.
        GlideHelper.loadImageWithError(context, chapterCoverImg, (int) getResources().getDimension(R.dimen.dp_70), coverImage);
        GlideHelper.loadImageWithError(context, chapterCoverImg, (int) getResources().getDimension(R.dimen.dp_70), smallCoverView);
        // 查询章节详情
        requestChapterDetail();
    }

    /**
     * Each handler is throttled with throttleFirst(1, SECONDS), so only the first tap in any
     * one-second window is acted on; the disposables returned by subscribe are not stored.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // Playback is cancelled before anything else; leaving while recording is refused with
            // a toast. Otherwise the read sentences are counted, and a report is sent only when
            // more have been read than practiceCount, else the activity finishes at once.
            cancelAudio();
            if (isRecording) {
                ToastUtils.showShort(context, "录音中，请稍后哦");
            } else {
                cancelAudio();
                readCount = 0;
                for (int i = 0; i < sentenceList.size(); i++) {
                    if (sentenceList.get(i).getIsread() == 1) {
                        readCount += 1;
                    }
                }
                if (readCount > practiceCount) {
                    reportPractice();
                } else {
                    finish();
                }
            }
        });

        // Works as a toggle: a tap while the reference audio plays only cancels it. The empty-list
        // branch covers taps that arrive before the chapter detail has loaded.
        RxView.clicks(playLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if (sentenceList != null && sentenceList.size() > 0) {
                if (isTeacherAudioPlaying) {
                    cancelAudio();
                } else {
                    cancelAudio();
                    GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, playIcon);
                    playAudio(sentenceList.get(position).getAudioPartUrl());
                    isTeacherAudioPlaying = true;
                }
            } else {
                ToastUtils.showShort(context, "当前网络不太好哦");
            }

        });

        // While recording, a tap stops it; resetFollowUi first disables all three buttons, so
        // nothing can be tapped until a result or failure callback restores a state. When idle,
        // recording starts, going through the permission helper until permissionGranted has been
        // set.
        RxView.clicks(toRecordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if (isRecording) {
                resetFollowUi();
                stopRecording();
            } else {
                if (sentenceList != null && sentenceList.size() > 0) {
                    if (!permissionGranted) {
                        SpokenPermissionHelper.checkPermissions(this);
                        return;
                    } else {
                        startRecording();
                    }
                } else {
                    ToastUtils.showShort(context, "当前网络不太好哦");
                }
            }
        });
        // Same toggle as the reference-audio button, but it plays the user's recording URL that
        // showResult stored on the sentence.
        RxView.clicks(myRecordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if (sentenceList != null && sentenceList.size() > 0) {
                if (isMyAudioPlaying) {
                    cancelAudio();
                } else {
                    cancelAudio();
                    GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                    playAudio(sentenceList.get(position).getUserAudioUrl());
                    isMyAudioPlaying = true;
                }
            } else {
                ToastUtils.showShort(context, "当前网络不太好哦");
            }

        });
        // Subscribing installs click listeners on these two views, which makes them clickable; the
        // handlers themselves do nothing.
        RxView.clicks(topItemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {

        });
        RxView.clicks(bottomItemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {

        });
    }

    /**
     * Uses the same labels and icons as the scored state but leaves all three buttons unclickable
     * and leaves the pager and score panel alone; it is the interim state between tapping stop and
     * the evaluation result.
     */
    private void resetFollowUi() {
        recordLabel.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);

        playLayout.setClickable(false);
        toRecordLayout.setClickable(false);
        myRecordLayout.setClickable(false);

        playLabel.setText(context.getResources().getString(R.string.playVoice));
        recordLabel.setText(context.getResources().getString(R.string.recordAgain));

        myRecordLabel.setText(context.getResources().getString(R.string.myRecord));

        playLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);
    }


    /**
     * Used when the current sentence has a score. It re-enables paging and all three buttons,
     * swaps the cover for the score panel and fills that panel from the sentence's stored fluency,
     * accuracy and completeness.
     */
    void showScoreState() {
        viewPager.setUserInputEnabled(true);
        recordLabel.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);

        playLayout.setClickable(true);
        toRecordLayout.setClickable(true);
        myRecordLayout.setClickable(true);

        playLabel.setText(context.getResources().getString(R.string.playVoice));
        recordLabel.setText(context.getResources().getString(R.string.recordAgain));

        myRecordLabel.setText(context.getResources().getString(R.string.myRecord));

        playLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);

        coverImage.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);
        // updateScores parses these strings, so a sentence marked read must carry numeric score
        // strings.
        updateScores(sentenceList.get(position).getFluency(), sentenceList.get(position).getAccuracy(), sentenceList.get(position).getComplete());
        // The next-page icon is hidden on the last sentence; with 5 sentences it shows only for
        // positions 0 to 3.
        if (position == sentenceList.size() - 1) {
            submitIcon.setVisibility(View.GONE);
        } else {
            submitIcon.setVisibility(View.VISIBLE);
        }
        viewPager.setUserInputEnabled(true);


    }

    /**
     * Sets isRecording and locks every button except record, which now reads as stop. Paging is
     * disabled so that position cannot change while the recording for it is in progress.
     */
    private void showRecordingState() {
        isRecording = true;
        playLayout.setClickable(false);
        toRecordLayout.setClickable(true);
        myRecordLayout.setClickable(false);
        viewPager.setUserInputEnabled(false);
        scoreLayout.setVisibility(View.INVISIBLE);
        playLabel.setText(context.getResources().getString(R.string.playVoice));
        recordLabel.setText(context.getResources().getString(R.string.toStopRecord));
        myRecordLabel.setText(context.getResources().getString(R.string.myRecord));
        playLabel.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        recordLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordLabel.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_startrecording, recordIcon);
        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.icon_follow_play_cantclick);
        coverImage.setVisibility(View.VISIBLE);
        submitIcon.setVisibility(View.GONE);
        viewPager.setUserInputEnabled(false);

    }

    /**
     * Starting state for an unread sentence and the fallback after a failure. It clears
     * isRecording, hides the score panel and next icon, and disables the my-recording button
     * because there is nothing to replay yet.
     */
    void showReadyState() {
        isRecording = false;
        submitIcon.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.INVISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        playLabel.setText(context.getResources().getString(R.string.playVoice));
        recordLabel.setText(context.getResources().getString(R.string.toRecord));
        myRecordLabel.setText(context.getResources().getString(R.string.myRecord));
        playLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordLabel.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordLabel.setTextColor(getResources().getColor(R.color.color_D5D5D5));

        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);

        playLayout.setClickable(true);
        toRecordLayout.setClickable(true);
        myRecordLayout.setClickable(false);
        viewPager.setUserInputEnabled(true);


    }

    @Override
    public void onProgress(int progress) {
        // The progress value is ignored: any progress callback clears the flag and tells the
        // presenter to stop, which is treated as the recording time limit being reached.
        isRecording = false;
        Logger.log(tag, "录制时长到了以后，自动停止");
        stopRecording();
    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onResult(boolean isEndResult, String errorMessage) {

    }

    @Override
    public void onFailure(int code, String msg) {
        // Code 2000 shows a timed toast dialog whose listener returns to the ready state. Any
        // other code shows the message and returns to the ready state immediately, which
        // re-enables the buttons that resetFollowUi disabled.
        if (code == 2000) {
            showToast("系统繁忙");
        } else {
            ToastUtils.showShort(context, msg);
            showReadyState();

        }

    }

    @Override
    public void onSubmitted(Object result) {

    }

    @Override
    public void onError(TAIError taiError) {

        // Only logs. Code 0 is logged as the recording having started, and every error is also
        // written to the log as JSON through Gson.
        if (taiError.code == 0) {
            Logger.log(tag, "start record");

        }
        String resultJson = new Gson().toJson(taiError);
        Logger.log(tag, String.format("startRecordAndEvaluation:%s", resultJson));

    }


    @Override
    public void onResult(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error) {

    }

    /**
     * When the player reports it is prepared, the play icons are restored and all playing flags
     * are cleared; onPlayStopped does the same.
     */
    @Override
    public void onPlayPrepared(IMediaPlayer iMediaPlayer) {
        Logger.log(tag, "播放完成");
        resetPlayIcons();
    }

    @Override
    public void onPlayCompleted(IMediaPlayer iMediaPlayer) {

    }

    /**
     * Must run after sentenceList is filled, because it creates the adapter over that list and
     * jumps to position without animation. One offscreen page is kept on each side, and the
     * page-change callback receives this activity.
     */
    private void setupViewPager() {
        textBookAdapter = new EnglishTextBookListAdaper(R.layout.item_textbook, sentenceList);
        viewPager.setAdapter(textBookAdapter);
        submitIcon.setVisibility(View.GONE);
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_next, submitIcon);
        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(position, false);
        viewPager.setPageTransformer(zoomOutPageTransformer);
        viewPager.registerOnPageChangeCallback(new AssessmentPageChangeListener(this));
    }

    // 停止当前播放，播放当前句子的原音
    void playTeacherAudio() {
        cancelAudio();
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, playIcon);
        playAudio(sentenceList.get(position).getAudioPartUrl());
        isTeacherAudioPlaying = true;
    }

    /**
     * Only the icon of the button that was playing is restored. All three flags are then cleared,
     * so the next tap on either button starts playback instead of cancelling it.
     */
    private void resetPlayIcons() {
        if (isTeacherAudioPlaying) {
            playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_play_follow));
        }
        if (isMyAudioPlaying) {
            myRecordIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_myrecording_follow));
        }
        isTeacherAudioPlaying = false;
        isMyAudioPlaying = false;
        isAudioPlaying = false;
    }

    private void stopRecording() {
        // Clearing the flag first means onPause and the back button stop treating the screen as
        // recording as soon as the stop is requested.
        isRecording = false;
        presenter.stop();

    }

    private void findView() {
        backButton = findViewById(R.id.course_list_back);
        coverImage = findViewById(R.id.iv_follow_cover);
        coverBgLayout = findViewById(R.id.rcl_cover_bg);
        smallCoverView = findViewById(R.id.iv_follow_cover_small);
        playLayout = findViewById(R.id.ll_follow_play);
        playLabel = findViewById(R.id.tv_follow_play);
        playIcon = findViewById(R.id.iv_follow_play);
        toRecordLayout = findViewById(R.id.ll_follow_torecord);
        recordLabel = findViewById(R.id.tv_follow_recording);
        recordIcon = findViewById(R.id.iv_follow_recording);
        myRecordLayout = findViewById(R.id.ll_follow_myrecord);
        myRecordLabel = findViewById(R.id.tv_follow_myrecording);
        myRecordIcon = findViewById(R.id.iv_follow_myrecording);
        // The score widgets found below sit inside this included score layout and are shown or
        // hidden through it.
        scoreLayout = findViewById(R.id.include_score);
        submitIcon = findViewById(R.id.iv_submit);

        topItemView = findViewById(R.id.view_topitem);
        bottomItemView = findViewById(R.id.view_bottomitem);

        //评测取结果
        totalScoreView = findViewById(R.id.tv_totalscoroe);
        fluencyProgress = findViewById(R.id.progress_fluency);
        fluencyScoreView = findViewById(R.id.tv_score_fluency);

        completionProgress = findViewById(R.id.progress_completion);
        completionScoreView = findViewById(R.id.tv_score_completion);

        accuracyProgress = findViewById(R.id.progress_accuracy);
        accuracyScoreView = findViewById(R.id.tv_score_accuracy);

        viewPager = findViewById(R.id.viewpager2);
    }

    @Override
    public void onPlayStopped() {
        Logger.log(tag, "停止播放");
        resetPlayIcons();
    }


    public void cancelAudio() {
        // Releases the presenter's player and clears only isAudioPlaying; the per-button flags are
        // left for resetPlayIcons to clear.
        isAudioPlaying = false;
        presenter.release();
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startRecording() {
        // Runs only once PermissionsDispatcher holds the microphone and storage permissions, so
        // the grant is remembered here. The method then releases any playback, enters the
        // recording state and starts the presenter's recording.
        permissionGranted = true;
        presenter.release();
        showRecordingState();
        // The sentence is marked unread while it is re-recorded, and the adapter is refreshed to
        // show this; showResult sets it back to 1 when a score arrives.
        sentenceList.get(position).setIsread(0);
        textBookAdapter.notifyDataSetChanged();
        presenter.startRecording(maxRecordSeconds, recordLimitSeconds);
    }

    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(final PermissionRequest request) {
        // Built once and reused on later rationale prompts. Its listener receives the
        // PermissionRequest so the user's choice can continue or cancel the pending request.
        if (rationaleDialog == null) {
            rationaleDialog = new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthRatio(0.7f)
                    .setTitleStyle(false)
                    .setContent("拒绝将无法录音")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("允许")
                    .setContentSize(18 * 2)
                    .setSingleSize(18 * 2)
                    .setListener(new PermissionRationaleListener(this, request)).build();
        }
        rationaleDialog.show();
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionDenied() {
        // Called when the user denies the request: only a toast is shown, and recording does not
        // start.
        ToastUtils.showShort(context, "拒绝将无法录音");
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgainDialog() {
        // 勾选了“不再提醒”
        if (deniedDialog == null) {
            // Built once and reused on later denials; its button listener is given this activity.
            deniedDialog = new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthRatio(0.7f)
                    .setTitleStyle(false)
                    .setContent("拒绝将无法使用")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("立即开启")
                    .setContentSize(18 * 2)
                    .setSingleSize(18 * 2)
                    .setListener(new PermissionSettingsListener(this)).build();
        }
        deniedDialog.show();
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // The title bar include is pushed below the status bar, the navigation bar is left alone,
        // and the status bar uses dark icons, with 0.2 alpha applied where dark icons are not
        // supported.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.word_read_aloud_assessment_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();

    }

    NormalChangeBtnAlertDialog rationaleDialog;
    NormalChangeBtnAlertDialog deniedDialog;

    private void requestChapterDetail() {
        HashMap<String, String> map = new HashMap<>();
        // chapterId is sent as its decimal string, so chapter 12 becomes "12".
        map.put("chapterId", "" + chapterId);
        // 查询章节详情
        presenter.submitEvaluation(map, context);
    }

    @Override
    public void onRecordSaved(File outputFile) {
        // Decides what happens to a finished recording. If the activity paused mid-recording,
        // ResetReadStateTask is posted to the UI thread and nothing is uploaded. If the microphone
        // is muted, a toast is shown whose listener returns to the ready state. Otherwise the file
        // is uploaded for scoring.
        recordPath = outputFile.getAbsolutePath();
        if (pausedWhileRecording) {
            runOnUiThread(new ResetReadStateTask(this));
        } else {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            boolean microphoneMute = audioManager.isMicrophoneMute();
            if (microphoneMute) {
                showToast("未检测到声音哦");
            } else {
                uploadRecording(recordPath);

            }
        }
    }

    /**
     * 判断 words 中是否有与 filteredString 相同的单词
     *
     * @param words          需要被比较的 list
     * @param filteredString 要查找的字符串
     * @return words 中包含该字符串时返回 true
     */
    public boolean containsWord(ArrayList<WordsListBean> words, String filteredString) {
        // words 为空或 filteredString 为空时返回 false
        if (words == null || words.size() <= 0 || TextUtils.isEmpty(filteredString)) {
            return false;
        }
        // 收集 words 中的每个单词
        ArrayList<String> fullWords = new ArrayList<>();
        for (WordsListBean wordsListBean : words) {
            String word = wordsListBean.getWord();
            fullWords.add(word);
        }

        // List.contains compares with String.equals, so the match is exact and case-sensitive: the
        // words "apple" and "Pear" with "pear" give false.
        return fullWords.contains(filteredString);
    }

    /**
     * Sends the file with the current sentence's text, chapter id, dub part id and video id.
     * position cannot have changed since recording started, because paging is disabled in the
     * recording state.
     */
    private void uploadRecording(String recordPath) {
        File file = new File(recordPath);
        HashMap<String, String> map = new HashMap<>();
        map.put("text", sentenceList.get(position).getContent());
        map.put("chapter_id", "" + chapterId);
        map.put("chapter_dub_part_id", "" + sentenceList.get(position).getChapterDubPartId());
        map.put("chapter_video_id", "" + sentenceList.get(position).getChapterVideoId());

        presenter.uploadRecording(map, file);
    }

    /**
     * Creates a new dialog on each call and registers showReadyState as its listener, so on this
     * path the screen returns to the ready state through the dialog instead of directly.
     */
    private void showToast(String titleText) {
        toastDialog = ToastDialog.createWithTimer(titleText, -1, 2);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
        toastDialog.setListener(() -> {
            showReadyState();
        });
    }


    /**
     * Playback is requested through the presenter's downloadAudio with the URL; isAudioPlaying is
     * set here and cleared by cancelAudio or resetPlayIcons.
     */
    private void playAudio(String url) {
        isAudioPlaying = true;
        presenter.downloadAudio(context, url);
    }

    @Override
    public void onTextReady(String message) {
    }

    @Override
    public void onRecordStopped() {
    }

    @Override
    public void onDataLoaded(Object data) {
        // Closes the screen whenever the presenter delivers data through this callback.
        finish();
    }

    @Override
    public void showDetail(DataBean dataBean) {
        // Does nothing when the bean or its part list is null. Otherwise it replaces sentenceList,
        // flags the starting sentence as showing and picks the score or ready state from its
        // isread value, then builds the pager. position must be inside the new list, or
        // get(position) throws.
        if (dataBean != null && dataBean.getPartList() != null) {
            practiceCount = dataBean.getPracticeCount();
            sentenceList.clear();
            sentenceList.addAll(dataBean.getPartList());
            sentenceList.get(position).setShowing(true);
            if (sentenceList.get(position).getIsread() == 1) {
                showScoreState();
            } else {
                showReadyState();
            }

            setupViewPager();
            // Reference audio plays automatically only when the screen opens on a sentence other
            // than the first.
            if (position != 0) {
                playTeacherAudio();
            }
            textBookAdapter.notifyDataSetChanged();


        }
    }

    @Override
    public void onEvaluationError(TAIError taiError) {
        Logger.log("结束了");
        Logger.log(tag, "code:" + taiError.code + "desc:" + taiError.requestId);
        Logger.log(tag, "stop record");

    }

    @Override
    public void showResult(DataBean dataBean) {
        // Copies the evaluation result onto the current sentence: the user's recording URL, isread
        // set to 1, the word list and the four scores. The adapter is refreshed before
        // showScoreState reads those scores back.
        isRecording = false;
        Logger.log("databean" + dataBean.toString());
        sentenceList.get(position).setUserAudioUrl(dataBean.getUserAudioUrl());
        sentenceList.get(position).setIsread(1);
        ArrayList<WordsListBean> wordsListBeans = new ArrayList<>();
        sentenceList.get(position).setWordsList(dataBean.getWordsList());
        sentenceList.get(position).setScore(dataBean.getScore());
        sentenceList.get(position).setAccuracy(dataBean.getAccuracy());
        sentenceList.get(position).setFluency(dataBean.getFluency());
        sentenceList.get(position).setComplete(dataBean.getComplete());

        textBookAdapter.notifyDataSetChanged();
        showScoreState();
    }

    private void updateScores(String fluency, String accuracy, String completion) {
        // The total score is shown as stored. Each sub-score string is parsed to a float for its
        // progress bar and rounded for its label: "87.6" fills the bar to 87.6 and shows 88分. A
        // null or non-numeric string makes Float.parseFloat throw.
        totalScoreView.setText(sentenceList.get(position).getScore() + "");
        fluencyProgress.setCurrentCount(Float.parseFloat(fluency));
        fluencyScoreView.setText(Math.round(Float.parseFloat(fluency)) + "分");
        accuracyProgress.setCurrentCount(Float.parseFloat(accuracy));
        accuracyScoreView.setText(Math.round(Float.parseFloat(accuracy)) + "分");

        completionProgress.setCurrentCount(Float.parseFloat(completion));
        completionScoreView.setText(Math.round(Float.parseFloat(completion)) + "分");
    }

    /**
     * Set by showRecordingState and cleared by stopRecording, onProgress, showReadyState and
     * showResult; the back button, the record toggle and onPause all read it.
     */
    private boolean isRecording;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a recording that is in progress when the screen leaves the foreground, and marks
        // it so onRecordSaved skips the upload.
        if (isRecording) {
            pausedWhileRecording = true;
            stopRecording();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to SpokenPermissionHelper, the same helper that started the
        // permission request from the record button.
        SpokenPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
