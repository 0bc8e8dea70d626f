/*
 * Screen for practising the words of a unit one at a time. It shows the current entry's word,
 * phonetic sign, translation, phrases and example sentences, and auto-plays its voice through the
 * presenter. It records the learner for up to MAX_RECORD_SECONDS, submits the audio with the
 * entry's fields, and renders the returned score as a star, a GIF and a sound. Click handlers and
 * view callbacks share state: currentWordIndex into wordList, isRecording, isVoicePlaying and
 * playMode. A recording can only start after the permission flow sets hasRecordPermission. On
 * leaving, finish republishes unitDetailsList to UnitLiveData once a score was shown.
 */
package com.pelnotro.better.module_word.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.vise.utils.assist.Check;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.dialog.CustomRemindDialog;
import com.cybevia.android.lib_common.dialog.NormalChangeBtnAlertDialog;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.ParseUtils;
import com.cybevia.android.lib_common.widget.textview.BaseGridTextView;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.contract.WordContract;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;
import com.pelnotro.better.module_word.presenter.WordPresenter;
import com.pelnotro.better.module_word.view.adapter.WordFormationListAdaper;
import com.pelnotro.better.module_word.view.adapter.WordSentencesListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@RuntimePermissions
public class WordDetailActivity extends BaseActivity<WordContract.EvaluationView, WordPresenter> implements WordContract.EvaluationView {

    public final static int MAX_RECORD_SECONDS = 10;
    /**
     * Polling interval passed together with MAX_RECORD_SECONDS to presenter.updateProgress each
     * time a recording starts.
     */
    public static final int RECORD_CHECK_INTERVAL_MS = 100;


    private Button backButton;
    private TextView myRecordingText;

    private TextView recordText;


    private TextView nextWordText;

    private BaseGridTextView wordText;

    private TextView phoneticText;

    private TextView explanationText;

    private RecyclerView formationRecycler;

    private RecyclerView sentencesRecycler;
    private WordFormationListAdaper formationAdapter;

    private WordSentencesListAdapter sentencesAdapter;

    private ImageView starIcon;

    /**
     * Republished to UnitLiveData by finish, and only when hasScore is set.
     */
    List<UntilDetailsListBean> unitDetailsList;
    int selectedUnitIndex;

    int unitId;

    long clickTime;
    long lastClickTime;

    private LinearLayout stopRecordLayout;

    private ImageView stopRecordIcon;

    private ImageView avatarImage;


    int currentWordId;

    /**
     * Position in wordList of the entry on screen; playback, submission, the "n/total" page label
     * and the last-entry check all read it, and the next-word click increments it.
     */
    int currentWordIndex;

    /**
     * Set by showResult; makes finish republish unitDetailsList.
     */
    private boolean hasScore;

    /**
     * Set when a result arrives for the final entry, so the next-word click then finishes the
     * screen instead of advancing.
     */
    private boolean isLastWord;

    /**
     * Absolute path of the latest accepted recording; the "my recording" button replays it and
     * stays inert while it is empty.
     */
    private String recordPath;

    /**
     * Stays false until recordWithPermission runs, so record clicks go through
     * WordDetailPermissions.checkPermissions until then.
     */
    private boolean hasRecordPermission;

    /**
     * True from startRecording until stopRecording or a failed recording; checkRecording uses it
     * to block playback and finish.
     */
    private boolean isRecording;

    private List<String> formationWords = new ArrayList<>();

    private ImageView playButtonIcon;

    /**
     * True from playVoice until stopPlayback; pausing the word voice leaves it true, which the
     * play handler relies on to resume.
     */
    private boolean isVoicePlaying;

    NormalChangeBtnAlertDialog rationaleDialog;

    NormalChangeBtnAlertDialog neverAskAgainDialog;


    /**
     * 1-播放生词、2-播放录音
     */
    private int playMode = 1;

    private ImageView gifImage;

    /**
     * Indexed by score band in showResult: 0 below 60, 1 for 60 to 89, 2 for 90 and above.
     */
    private int[] starIcons = {R.drawable.word_star_icon_1, R.drawable.word_star_icon_2, R.drawable.word_star_icon_3};

    /**
     * Used only for the score feedback sound; word and recording playback go through the
     * presenter's player instead.
     */
    private MediaPlayer mediaPlayer;

    private int scoreAudioRes;

    private ToastDialog toastDialog;

    /**
     * Set in onPause and cleared in onResume; while set, onRecordFinished discards the recording
     * instead of submitting it.
     */
    private boolean isPaused;

    private void observeLiveData() {
        // Observing with this activity as lifecycle owner means updates are delivered only while
        // it is active, and the observers are removed on destroy.
        UnitLiveData.getInstance().observe(this, new SelectedWordObserver(this));
        WordInfoLiveData.getInstance().observe(this, new WordListObserver(this));
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Pushes the toolbar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(R.id.word_detail_toolbar_include)
                .navigationBarEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Every click stream uses throttleFirst, so repeat taps within the window (one second, or 400
     * ms for play) are dropped; the subscriptions are not kept, hence the suppression.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        //返回键
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> finish());

        //我的录音
        RxView.clicks(myRecordingText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // Blocked while recording; any audio already playing is stopped before the
                    // learner's own recording is played in mode 2.
                    if (checkRecording()) return;
                    if (isVoicePlaying) {
                        stopPlayback();
                    }
                    if (!Check.isEmpty(recordPath)) {
                        playMode = 2;
                        playVoice(recordPath);
                    }
                });

        //开始录制
        RxView.clicks(recordText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    clickTime = System.currentTimeMillis();
                    //防止快速点击
                    if (clickTime - lastClickTime < 1000) {
                        Logger.debug(tag, "操作太频繁了，请稍后再试");
                        return;
                    }
                    if (hasRecordPermission) {
                        startRecording();
                    } else {
                        // If the permissions are granted, the permission flow calls
                        // recordWithPermission, which sets the flag and starts recording, so later
                        // clicks skip this check.
                        WordDetailPermissions.checkPermissions(this);
                    }
                });

        //停止录制
        RxView.clicks(stopRecordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        stopRecording();

                    }
                });

        //下一句
        RxView.clicks(nextWordText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // Stops the current voice first; showWordDetail then auto-plays the next
                    // entry's voice.
                    stopPlayback();
                    if (isLastWord) {
                        finish();
                        return;
                    }
                    // The next button only becomes visible after a result, so advancing needs a
                    // scored attempt. Example: in a 5-word list at index 3, the result leaves
                    // isLastWord false, this tap moves to index 4, and the label reads "5/5".
                    currentWordIndex++;
                    showWordDetail(wordList.get(currentWordIndex));

                });

        //播放
        RxView.clicks(playButtonIcon)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    if (checkRecording()) {
                        return;
                    }
                    if (Check.isEmpty(wordList)) {
                        return;
                    }
                    String voiceUrl = wordList.get(currentWordIndex).getVoiceUrl();
                    // Trace: in mode 1, a playing voice is paused, and a paused one is replayed
                    // through playVoice; both cases then stop at the isVoicePlaying check below.
                    // In mode 2, stopPlayback clears the flag, so control falls through and the
                    // word's voice starts in mode 1.
                    if (isVoicePlaying) {
                        if (playMode == 1) {
                            if (presenter.getPlayer().isPlaying()) {
                                presenter.getPlayer().pause();
                                playButtonIcon.setImageDrawable(getResources().getDrawable(R.drawable.select_play_word));
                            } else {
                                playVoice(voiceUrl);
                            }
                        } else {
                            stopPlayback();
                        }
                    }
                    if (Check.isEmpty(voiceUrl)) {
                        return;
                    }
                    if (isVoicePlaying) {
                        return;
                    }
                    playMode = 1;
                    playVoice(voiceUrl);
                });
    }

    /**
     * setCompoundDrawables draws nothing unless each drawable already has bounds, so each icon is
     * sized before it is attached above its text.
     */
    private void initButtonDrawables() {
        Drawable drawable = getResources().getDrawable(R.drawable.select_myrecording_word);
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_128), getResources().getDimensionPixelOffset(R.dimen.dp_128));
        myRecordingText.setCompoundDrawables(null, drawable, null, null);
        myRecordingText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_43));

        //录制
        Drawable drawableRecording = getResources().getDrawable(R.drawable.select_torecord_word);
        drawableRecording.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_170), getResources().getDimensionPixelOffset(R.dimen.dp_170));
        recordText.setCompoundDrawables(null, drawableRecording, null, null);
        recordText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_20));


        //下一句
        Drawable drawableNextWord = getResources().getDrawable(R.drawable.select_next_word);
        drawableNextWord.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_128), getResources().getDimensionPixelOffset(R.dimen.dp_128));
        nextWordText.setCompoundDrawables(null, drawableNextWord, null, null);
        nextWordText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_43));

    }


    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void recordWithPermission() {
        hasRecordPermission = true;
        startRecording();
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRecordPermissionDenied() {
        // Only a toast; hasRecordPermission stays false, so the next record click asks again.
        ToastUtils.showShort(context, "拒绝将无法录音");
    }

    /**
     * 录音中时提示并返回true
     */
    public boolean checkRecording() {
        if (isRecording) {
            ToastUtils.showShort(context, context.getResources().getString(R.string.recording_text));
            return true;
        }
        return false;
    }


    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRecordRationale(final PermissionRequest request) {
        // Built once, on the first rationale, and reused for later ones.
        if (rationaleDialog == null) {
            rationaleDialog = new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthRatio(0.7f)
                    .setTitleStyle(false)
                    .setContent("拒绝将无法录音")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("允许")
                    .setListener(new PermissionDialogListener(this, request))
                    .build();
        }
        rationaleDialog.show();
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRecordPermissionNeverAskAgain() {
        // Built lazily and reused, like the rationale dialog.
        if (neverAskAgainDialog == null) {
            neverAskAgainDialog = new NormalChangeBtnAlertDialog.Builder(context)
                    .setWidthRatio(0.7f)
                    .setTitleStyle(false)
                    .setContent("拒绝将无法使用")
                    .setLeftText(getResources().getString(R.string.cancel))
                    .setRightText("立即开启")
                    .setListener(new PermissionSettingsListener(this))
                    .build();
        }
        neverAskAgainDialog.show();
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // Clears the flag before stopping the presenter's player. The play icon is reset only in
        // mode 1, because playVoice animates it only in that mode.
        isVoicePlaying = false;
        presenter.stopPlayback();
        if (playMode == 1) {
            playButtonIcon.setImageDrawable(getResources().getDrawable(R.drawable.select_play_word));
        }
    }


    /**
     * Stops any voice so nothing plays during recording. It then hides the record, next and "my
     * recording" buttons so none can be pressed mid-recording. The recorder is reset before
     * progress tracking starts with the 10-second cap.
     */
    private void startRecording() {
        stopPlayback();
        isRecording = true;
        recordText.setVisibility(View.INVISIBLE);
        stopRecordLayout.setVisibility(View.VISIBLE);
        GlideHelper.loadResource(R.drawable.gif_word_recording, stopRecordIcon);
        nextWordText.setVisibility(View.INVISIBLE);
        myRecordingText.setVisibility(View.INVISIBLE);
        presenter.resetRecord();
        presenter.updateProgress(MAX_RECORD_SECONDS, RECORD_CHECK_INTERVAL_MS);
    }

    /**
     * Clears the flag and resets the recorder; bringing back the record button is left to
     * hideLoading2 or showMessage(String).
     */
    final void stopRecording() {
        isRecording = false;
        presenter.resetRecord();
    }

    /**
     * Entries shown in order; the play handler and onRecordFinished return early when it is null
     * or empty.
     */
    List<DataListBean> wordList;

    private void findView() {
        backButton = findViewById(R.id.word_detail_btn_back);
        pageText = findViewById(R.id.word_tv_page);
        starIcon = findViewById(R.id.word_iv_star);
        avatarImage = findViewById(R.id.iv_headimg);
        wordText = findViewById(R.id.tv_word);
        playButtonIcon = findViewById(R.id.words_detail_player);
        myRecordingText = findViewById(R.id.word_tv_myRecording);
        recordText = findViewById(R.id.word_tv_recording);
        nextWordText = findViewById(R.id.word_tv_nextWord);
        phoneticText = findViewById(R.id.word_phonetic);
        explanationText = findViewById(R.id.tv_explanation);
        formationRecycler = findViewById(R.id.rv_detail_formation_value);
        sentencesRecycler = findViewById(R.id.rv_detail_sentences);
        stopRecordLayout = findViewById(R.id.word_tv_stop_record_ll);
        stopRecordIcon = findViewById(R.id.word_tv_stop_record_iv);
        gifImage = findViewById(R.id.word_details_gif);
    }

    private TextView pageText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent.
        currentWordId = getIntent().getIntExtra("currentWordId", 0);
        // Views are found before the drawables and listeners that use them, and observation starts
        // last so its callbacks find the views ready.
        findView();
        initButtonDrawables();
        bindClickListeners();
        observeLiveData();
    }


    @Override
    protected WordPresenter createPresenter() {
        return new WordPresenter();
    }

    @Override
    public void showLoading2() {
        Logger.debug(tag, "stop play");
    }

    /**
     * Swaps the stop-recording layout back for the record button.
     */
    @Override
    public void hideLoading2() {
        recordText.setVisibility(View.VISIBLE);
        stopRecordLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setVolume(float volume) {

    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void showResult(DataBean result) {
        // Example: with 5 entries at index 4, 4 + 1 == 5, so the button reads "结束" with the end
        // icon and isLastWord is set; at any other index it keeps the next icon.
        hasScore = true;
        Drawable downDrawable = getResources().getDrawable(R.drawable.select_end_word);
        if (currentWordIndex + 1 == wordList.size()) {
            nextWordText.setText("结束");
            isLastWord = true;
        } else {
            nextWordText.setText("下一句");
            downDrawable = getResources().getDrawable(R.drawable.select_next_word);
        }
        downDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_128), getResources().getDimensionPixelOffset(R.dimen.dp_128));
        nextWordText.setCompoundDrawables(null, downDrawable, null, null);
        nextWordText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_43));
        nextWordText.setVisibility(View.VISIBLE);
        myRecordingText.setVisibility(View.VISIBLE);
        // After a result the record button is relabelled for a retry, and next and "my recording"
        // become available.
        recordText.setText("重新录制");

        int score = ParseUtils.toInt((Object) result.getScore());
        starIcon.setVisibility(View.VISIBLE);


        int gifSource;
        // Example: a score of 95 gets the excellent GIF, the third star and the excellent sound;
        // 75 gets the good set; 40 gets the come-on set.
        if (score >= 90) {
            gifSource = R.drawable.word_excellent_anim;
            starIcon.setImageResource(starIcons[2]);
            scoreAudioRes = R.raw.word_excellent_audio;
        } else if (score >= 60) {
            gifSource = R.drawable.word_good_anim;
            starIcon.setImageResource(starIcons[1]);
            scoreAudioRes = R.raw.word_good_audio;
        } else {
            gifSource = R.drawable.word_come_on_anim;
            starIcon.setImageResource(starIcons[0]);
            scoreAudioRes = R.raw.word_come_on_audio;
        }
        playScoreAudio(scoreAudioRes, gifSource);
    }

    private void showToast(String value) {
        toastDialog = ToastDialog.createWithTimer(value, -1, 2);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
    }

    /**
     * Every error code is handled the same way: recording is stopped.
     */
    @Override
    public void showErrorCode(int errorCode) {
        Logger.debug(tag, "录制时长到了以后，自动停止");
        stopRecording();
    }

    @Override
    public void showMessage(String msg) {
        // Clears the flag and restores the record button directly, without resetting the recorder
        // through the presenter.
        isRecording = false;
        recordText.setVisibility(View.VISIBLE);
        stopRecordLayout.setVisibility(View.INVISIBLE);
        Logger.debug(tag, "录制失败");
    }

    @Override
    public void showMessage(int code, String msg) {
        recordText.setText("重新录制");
        // When offline, a dismissable network dialog replaces the base class's message handling.
        if (!NetworkUtils.isConnected()) {
            new CustomRemindDialog.Builder(context).setCancelable(true).setContent("网络不太好哦").setShowTitle(false).build().show();
            return;
        }
        super.showMessage(code, msg);
    }

    @Override
    public void onRecordFinished(File file) {
        // A recording that finishes while the screen is paused is not submitted; the result
        // controls are hidden and the button is relabelled "录音".
        if (isPaused) {
            starIcon.setVisibility(View.INVISIBLE);
            myRecordingText.setVisibility(View.INVISIBLE);
            nextWordText.setVisibility(View.INVISIBLE);
            recordText.setText("录音");
            return;
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // With the microphone muted only a toast is shown; recordPath keeps its previous value and
        // nothing is sent.
        if (audioManager.isMicrophoneMute()) {
            showToast("未检测到声音哦");
            return;
        }
        recordPath = file.getAbsolutePath();
        if (Check.isEmpty(recordPath)) {
            return;
        }
        Logger.debug(tag, "录制成功");
        Logger.debug(tag, "路径是:" + recordPath);

        if (Check.isEmpty(wordList)) {
            return;
        }

        Logger.debug(tag, "unitId:" + unitId);
        Logger.debug(tag, "audioRecordPath:" + recordPath);
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("englishWordsId", String.valueOf(wordList.get(currentWordIndex).getId()));
        params.put("word", wordList.get(currentWordIndex).getWord());
        params.put("phoneticSign", wordList.get(currentWordIndex).getPhoneticSign());
        params.put("translate", wordList.get(currentWordIndex).getTranslate());
        params.put("voiceUrl", wordList.get(currentWordIndex).getVoiceUrl());
        params.put("imgUrl", wordList.get(currentWordIndex).getImgUrl());
        params.put("unitId", String.valueOf(unitId));
        // "progress" is "2" for the final entry and "1" otherwise; for example, index 2 of a
        // 3-word list sends "2".
        params.put("progress", currentWordIndex + 1 == wordList.size() ? "2" : "1");

        File audioFile = new File(recordPath);
        presenter.submitRecord(params, audioFile);

    }

    @Override
    public void onPlayerPrepared(IMediaPlayer iMediaPlayer) {
        Logger.debug(tag, "准备播放");
    }

    @Override
    public void onPlayerCompletion(IMediaPlayer iMediaPlayer) {
        // Playback reaching its end resets the flag and the play icon exactly as a manual stop
        // does.
        stopPlayback();
        Logger.debug(tag, "播放完成");
    }

    void showWordDetail(DataListBean bean) {
        // The result controls stay hidden until a new score arrives for this entry.
        starIcon.setVisibility(View.INVISIBLE);
        myRecordingText.setVisibility(View.INVISIBLE);
        nextWordText.setVisibility(View.INVISIBLE);
        GlideHelper.loadDefaultHeader(context, bean.getImgUrl(), avatarImage);
        // Example: index 0 of a 12-word list shows "1/12".
        pageText.setText((currentWordIndex + 1) + "/" + wordList.size());
        wordText.setText(bean.getWord());
        explanationText.setText(bean.getTranslate());
        phoneticText.setText(bean.getPhoneticSign());
        recordText.setText("录音");

        // Headers are inflated fresh on each call because new adapters replace the previous ones
        // below.
        View wordsHeader = View.inflate(context, R.layout.item_word_detail_rv_header_layout, null);
        TextView wordsHeaderTv = wordsHeader.findViewById(R.id.item_word_detail_rv_header_tv);
        wordsHeaderTv.setText("词组");

        View sentencesHeader = View.inflate(context, R.layout.item_word_detail_rv_header_layout, null);
        TextView sentencesHeaderTv = sentencesHeader.findViewById(R.id.item_word_detail_rv_header_tv);
        sentencesHeaderTv.setText("句子");

        formationAdapter = new WordFormationListAdaper(R.layout.item_word_formation, bean.getEnglishPhrases());
        formationRecycler.setLayoutManager(new LinearLayoutManager(context));
        formationRecycler.setAdapter(formationAdapter);
        // A header is added only when the list has entries, so an entry without phrases or
        // sentences shows no empty heading.
        if (formationAdapter.getData().size() <= 0) {
            formationAdapter.removeAllHeaderView();
        } else {
            formationAdapter.addHeaderView(wordsHeader);
        }

        sentencesAdapter = new WordSentencesListAdapter(R.layout.item_word_formation, bean.getEnglishExampleSentences());
        sentencesRecycler.setLayoutManager(new LinearLayoutManager(context));
        sentencesRecycler.setAdapter(sentencesAdapter);
        if (sentencesAdapter.getData().size() <= 0) {
            sentencesAdapter.removeAllHeaderView();
        } else {
            sentencesAdapter.addHeaderView(sentencesHeader);
        }

        if (Check.isEmpty(wordList)) {
            return;
        }

        String voiceUrl = wordList.get(currentWordIndex).getVoiceUrl();
        if (Check.isEmpty(voiceUrl)) {
            return;
        }
        // Auto-play uses mode 1, so the play button animates and later taps on it control this
        // voice.
        playMode = 1;

        playVoice(voiceUrl);
    }

    private void showGifAnimation(int gifSource) {
        gifImage.setVisibility(View.VISIBLE);
        // The GIF view is hidden again from Glide's completion callback.
        GlideHelper.loadGif(context, gifSource, gifImage, 1000, () -> gifImage.setVisibility(View.GONE));
    }

    @Override
    public void finish() {
        // Refuses to leave mid-recording; the back button and next-on-last-entry both come through
        // here.
        if (checkRecording()) return;
        if (hasScore) {
            // setValue delivers the unit list synchronously to observers of UnitLiveData before
            // the screen closes.
            UnitLiveData.getInstance().setValue(unitDetailsList);
        }
        super.finish();
    }


    @Override
    protected void onDestroy() {
        // Releases the score player as well, since that player is owned here and not by the
        // presenter.
        stopPlayback();
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops audio and recording when leaving the foreground, then marks the pause so a late
        // recording callback is discarded.
        stopPlayback();
        stopRecording();
        isPaused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isPaused = false;
        super.onResume();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to WordDetailPermissions, which dispatches to the annotated
        // permission methods.
        WordDetailPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void playScoreAudio(int audioSource, int gifSource) {
        try {
            // The previous score player is released before a new one is created, so two results in
            // a row never leave one unreleased.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(context, audioSource);
            mediaPlayer.start();
            showGifAnimation(gifSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVoice(String voiceUrl) {
        // The flag is set before the presenter starts the audio; the play button's GIF is shown
        // only for the word voice.
        isVoicePlaying = true;
        presenter.playAudio(context, voiceUrl);
        if (playMode == 1) {
            GlideHelper.loadResource(R.drawable.gif_follow_playvoice, playButtonIcon);
        }
    }
}
