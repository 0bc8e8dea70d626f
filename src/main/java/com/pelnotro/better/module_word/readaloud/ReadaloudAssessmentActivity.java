/*
 * Runs a read-aloud practice screen for one chapter, with one sentence per pager page, where the
 * user plays reference audio, records, gets evaluation scores and plays back the recording.
 * initData binds the views and reads the intent, then fetchChapterParts asks the presenter for the
 * sentence list. showDetail fills sentenceList and builds the pager. A record tap goes through the
 * permission request to startRecording, and onResult saves the audio and scores before
 * submitRecordingResult sends them. onSubmitted then marks the sentence read and shows its scores.
 * Every method works on sentenceList at the shared position index, guarded by the isRecording and
 * playback flags, and the back button submits how many sentences were newly read.
 */
package com.pelnotro.better.module_word.readaloud;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsListBean;
import com.cybevia.android.lib_common.config.AppConfig;
import com.cybevia.android.lib_common.dialog.NormalChangeBtnAlertDialog;
import com.cybevia.android.lib_common.dialog.TimerDialogFragment;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.CharUtils;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.cybevia.android.lib_common.widget.round.RoundConstraintLayout;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.adapter.TextBookListAdaper;
import com.pelnotro.better.module_word.readaloud.evaluation.ExtendedEvaluationContract;
import com.pelnotro.better.module_word.readaloud.presenter.ReadAloudPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the evaluation callback contract itself, so the presenter reports playback,
 * recording, evaluation and upload events straight back to these methods. The permission
 * annotations on the methods below mark what runs when recording and storage permissions are
 * granted, declined, permanently declined or need a rationale.
 */
@RuntimePermissions
@Route(path = "/word/ReadaloudAssessmentActivity")
public class ReadaloudAssessmentActivity extends BaseActivity<ExtendedEvaluationContract.ExtendedEvaluationCallback, ReadAloudPresenter>
    implements ExtendedEvaluationContract.ExtendedEvaluationCallback {
    public static final int MAX_SCORE = 100;
    public static final int MAX_PERCENT = 100;
    private ImageView coverImage;
    private RoundConstraintLayout coverBgLayout;
    private ImageView smallCoverView;
    private RoundConstraintLayout smallCoverBgLayout;
    private LinearLayout playOriginalLayout;
    private TextView playOriginalText;
    private ImageView playOriginalIcon;
    private LinearLayout recordLayout;
    private TextView recordText;
    private ImageView recordIcon;
    private LinearLayout myRecordLayout;
    private TextView myRecordText;
    private ImageView myRecordIcon;
    private ConstraintLayout scoreLayout;
    private LinearLayout footerLayout;
    /**
     * Absolute path of the last file handed over by onRecordSaved; it is passed straight on to
     * uploadRecording.
     */
    private String recordFilePath;
    /**
     * Local path of the latest evaluated recording, built in onResult from storageRootDir plus the
     * timestamp file name and copied onto the current sentence so the my-recording button can play
     * it.
     */
    private String userAudioUrl;


    ImageView submitIcon;

    private Button backButton;
    private SpringProgressView fluencyProgress;
    private ViewPager2 viewPager;
    private TextView totalScoreText;
    private SpringProgressView completionProgress;
    private TextView completionScoreText;
    /**
     * 准确度
     */
    private SpringProgressView accuracyProgress;
    private TextView fluencyScoreText;
    private TextView accuracyScoreText;
    private View viewTopitem;
    private View viewBottomitem;
    /**
     * Read from the intent first and then overwritten by showDetail with the chapter id in the
     * server data; every request map sends it as a string.
     */
    private int chapterId;
    private String chapterCoverUrl;
    private String chapterName;
    /**
     * isPlayingOriginal and isPlayingRecording decide whether a tap on the matching button stops
     * playback or starts it; resetPlaybackIcons clears both.
     */
    private boolean isPlayingOriginal;
    private boolean isPlayingRecording;
    /**
     * Index of the sentence on screen. It starts from the intent extra and onPageSelected moves
     * it, and nearly every method reads sentenceList at this index, so it must stay below
     * sentenceList.size() once data has arrived.
     */
    int position;
    TextBookListAdaper adapter;

    /**
     * The pager adapter receives this same list object; showDetail clears and refills it in place
     * rather than replacing it, so the adapter keeps seeing the current data.
     */
    ArrayList<SentenceListBean> sentenceList = new ArrayList<>();

    private boolean isAudioPlaying;
    /**
     * isRecording is set when the recording UI is shown and cleared on timeout, failure, result or
     * evaluation error; the back and record buttons branch on it.
     */
    private boolean isRecording;
    /**
     * isEvaluating becomes true the first time startRecording runs; after that the record button
     * calls startRecording directly instead of going through the permission request.
     */
    private boolean isEvaluating;
    /**
     * practiceCount is the read count from the server in showDetail; readCount is recomputed by
     * the back button as the number of sentences with isRead equal to 1, and their difference is
     * sent as partCount.
     */
    private int practiceCount;
    private int readCount;

    private File recordFile;

    private String audioFileName;
    /**
     * Result of the last finished evaluation, stored by onResult so submitRecordingResult can read
     * its word list and scores.
     */
    private TAIOralEvaluationRet evaluationResult;
    private ToastDialog toastDialog;
    NormalChangeBtnAlertDialog permissionRationaleDialog;
    NormalChangeBtnAlertDialog neverAskAgainDialog;
    /**
     * Set when onPause stops an active recording; while it is true onResult skips the result and
     * posts ResetReadRunnable instead.
     */
    public boolean isPaused = false;
    private TimerDialogFragment countdownDialog;

    /**
     * Sends only the sentences read beyond the server's practiceCount: 7 sentences read against a
     * practiceCount of 4 gives partCount 3. The back button calls this only when readCount exceeds
     * practiceCount, so the value is at least 1.
     */
    private void submitReadCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("chapterId", "" + chapterId);
        map.put("chapterName", chapterName);
        map.put("partCount", "" + (readCount - practiceCount));
        presenter.submitPracticeCount(map, context);
    }

    /**
     * Asks the presenter for the chapter's sentence parts; the reply is handled in showDetail,
     * which fills sentenceList and builds the pager.
     */
    private void fetchChapterParts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("chapterId", "" + chapterId);
        presenter.getChapterPartList(map, context);
    }

    /**
     * 评测过程中，关闭录音ui
     */
    private void showRecordingDisabledUi() {
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        // Runs when the user taps stop during a recording. All three buttons become unclickable so
        // nothing starts while the stop and evaluation are pending; onSubmitted via showResultUi,
        // or resetToIdleUi on the failure paths, gives them back.
        playOriginalLayout.setClickable(false);

        recordLayout.setClickable(false);

        myRecordLayout.setClickable(false);

        playOriginalText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playOriginalText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playOriginalIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);

    }

    /**
     * 评测完成后，展示分数UI
     */
    final void showResultUi() {
        // Needs sentenceList loaded and position in range, because the scores are read from the
        // current sentence's bean. It runs both after a fresh submission and when paging to a
        // sentence already read.
        viewPager.setUserInputEnabled(true);

        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playOriginalLayout.setClickable(true);

        recordLayout.setClickable(true);

        myRecordLayout.setClickable(true);

        playOriginalText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playOriginalText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playOriginalIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);
        // The cover gives way to the score panel, filled from the values stored on the bean, so a
        // revisited sentence shows its saved scores.
        coverImage.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);
        this.updateScoreViews(sentenceList.get(position).getFluency(), sentenceList.get(position).getAccuracy(), sentenceList.get(position).getComplete());
        // The next-sentence icon appears on every sentence except the last: with five sentences it
        // shows for positions 0 to 3 and hides at 4.
        if (position == sentenceList.size() - 1) {
            submitIcon.setVisibility(View.GONE);
        } else {
            submitIcon.setVisibility(View.VISIBLE);
        }
        totalScoreText.setText(sentenceList.get(position).getRecentScore() + "");


        viewPager.setUserInputEnabled(true);


    }

    private void readIntentExtras() {
        // Missing int extras default to 0, so without them the screen opens at the first sentence
        // of chapter 0.
        position = getIntent().getIntExtra("position", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        chapterCoverUrl = getIntent().getStringExtra("chapterCoverImg");
        chapterName = getIntent().getStringExtra("chapterName");

        // The same cover URL feeds both the large and the small cover image, each at its own size.
        GlideHelper.loadImageWithError(context, chapterCoverUrl, (int) getResources().getDimension(R.dimen.dp_71), coverImage);
        GlideHelper.loadImageWithError(context, chapterCoverUrl, (int) getResources().getDimension(R.dimen.dp_70), smallCoverView);
        // The part list is requested only after the intent values are read, because the request
        // carries chapterId.
        fetchChapterParts();

    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Each button stream keeps only the first tap per second, so rapid double taps cannot
        // start and stop playback or recording twice.
        RxView.clicks(backButton)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Exception {
                    // Leaving is blocked while a recording runs; otherwise playback stops and the
                    // read sentences are counted.
                    if (isRecording) {
                        ToastUtils.showShort(context, "录音中，请稍后哦");
                    } else {
                        stopAudio();
                        readCount = 0;
                        for (int i = 0; i < sentenceList.size(); i++) {
                            if (sentenceList.get(i).getIsRead() == 1) {
                                readCount++;
                            }
                        }

                        // A submission is made instead of finishing at once only when more
                        // sentences are read than the server's count; onDataLoaded is the shown
                        // callback that calls finish.
                        if (readCount > practiceCount) {
                            submitReadCount();
                        } else {
                            finish();
                        }
                    }
                }
            });


        RxView.clicks(playOriginalLayout)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Exception {
                    // An empty list means the parts never arrived, so a network hint is shown
                    // instead of indexing into it.
                    if (sentenceList != null && sentenceList.size() > 0) {
                        // A second tap while the reference audio plays stops it. Otherwise any
                        // other playback is stopped first, the animated icon is shown and the
                        // current sentence's reference audio starts.
                        if (isPlayingOriginal) {
                            stopAudio();
                        } else {
                            stopAudio();
                            GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, playOriginalIcon);
                            playAudio(sentenceList.get(position).getAudioPartUrl());
                            isPlayingOriginal = true;
                        }
                    } else {
                        ToastUtils.showShort(context, "当前网络不太好哦");
                    }

                }
            });

        RxView.clicks(recordLayout)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Exception {
                    // A tap during a recording stops it: the controls are locked and the presenter
                    // stops the recorder, and the outcome comes back through the evaluation
                    // callbacks.
                    if (isRecording) {
                        showRecordingDisabledUi();
                        presenter.stopRecord(context);
                        return;
                    } else {
                        if (sentenceList == null || sentenceList.size() <= 0) {
                            ToastUtils.showShort(context, "当前网络不太好哦");
                            return;
                        }
                        // The first recording goes through the permission request; once
                        // startRecording has run, isEvaluating is true and later taps skip the
                        // request.
                        if (!isEvaluating) {
                            RecordPermissionHelper.requestRecordPermission(ReadaloudAssessmentActivity.this);
                        } else if (isEvaluating) {
                            startRecording();
                        }
                    }
                }
            });


        RxView.clicks(myRecordLayout)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Exception {
                    // Plays the user's saved recording for the current sentence, with the same
                    // stop-or-start toggle as the reference audio button.
                    if (sentenceList != null && sentenceList.size() > 0) {
                        if (isPlayingRecording) {
                            stopAudio();
                        } else {
                            stopAudio();
                            GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                            playAudio(sentenceList.get(position).getUserAudioUrl());
                            isPlayingRecording = true;
                        }
                    } else {
                        ToastUtils.showShort(context, "当前网络不太好哦");
                    }
                }
            });


    }

    /**
     * 录音点开始设置ui
     */
    private void showStartRecordingUi() {
        // Only the record button stays clickable, now labelled as stop. Page swiping is turned off
        // so position cannot change while the recording belongs to the current sentence.
        isRecording = true;
        playOriginalLayout.setClickable(false);

        recordLayout.setClickable(true);

        myRecordLayout.setClickable(false);

        viewPager.setUserInputEnabled(false);

        // Scores and the next icon are hidden and the cover comes back while recording.
        scoreLayout.setVisibility(View.INVISIBLE);
        playOriginalText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.toStopRecord));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playOriginalText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_startrecording, recordIcon);
        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playOriginalIcon.setImageResource(R.drawable.icon_follow_play_cantclick);
        coverImage.setVisibility(View.VISIBLE);
        submitIcon.setVisibility(View.GONE);
        viewPager.setUserInputEnabled(false);

    }

    /**
     * 恢复为未录音状态的UI
     */
    final void resetToIdleUi() {
        // Puts the screen back into the not-yet-recorded state. Play and record are enabled,
        // my-recording is disabled, swiping is allowed again and isRecording is cleared. Failure
        // paths and page changes to an unread sentence end here.
        isRecording = false;
        submitIcon.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.INVISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        playOriginalText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.toRecord));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playOriginalText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playOriginalIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);

        playOriginalLayout.setClickable(true);

        recordLayout.setClickable(true);

        myRecordLayout.setClickable(false);

        viewPager.setUserInputEnabled(true);
    }


    /**
     * Turns the last evaluation into word entries for the current sentence, stores them on the
     * bean for the adapter, and sends the scores, the saved audio path and a JSON snapshot to the
     * presenter.
     */
    private void submitRecordingResult() {
        String text = sentenceList.get(position).getContent();
        // Collects the character offsets in the sentence text that CharUtils.isPunctuation flags;
        // they are used below to shift word indices.
        char[] chars = text.toCharArray();
        ArrayList<Integer> index = new ArrayList<>();
        for (int i = 0; i < chars.length; i++) {
            String s = "" + chars[i];
            if (CharUtils.isPunctuation((CharSequence) s)) {
                index.add(i);
            }
        }

        Logger.log("index" + index.toString());
        List<TAIOralEvaluationWord> words = new ArrayList<>();
        // Only the first sentence entry of the result is read, so the result must hold at least
        // one.
        words.addAll(evaluationResult.sentenceInfoSet.get(0).words);
        ArrayList<WordsListBean> wordsListBeen = new ArrayList<>();
        // Entries whose word is "*" are dropped. Each kept word starts with its index equal to its
        // position among kept words, and its accuracy cut to an int.
        for (int i = 0; i < words.size(); i++) {
            if (!words.get(i).word.equals("*")) {
                WordsListBean wordsListBean = new WordsListBean((int) words.get(i).pronAccuracy, "1", wordsListBeen.size(), words.get(i).word);
                wordsListBeen.add(wordsListBean);
            }
        }

        Logger.log("index===", wordsListBeen.toString());
        // For each punctuation entry j, the word at position i moves up by one when i is at least
        // index[j] minus j. With offsets [2, 9] the thresholds are 2 and 8: word 1 keeps index 1,
        // word 2 becomes 3 and word 8 becomes 10.
        for (int i = 0; i < wordsListBeen.size(); i++) {
            for (int j = 0; j < index.size(); j++) {
                if (j == 0) {
                    if (i >= index.get(j)) {
                        wordsListBeen.get(i).setIndex(wordsListBeen.get(i).getIndex() + 1);
                    }
                } else {
                    if (i >= index.get(j) - j) {
                        wordsListBeen.get(i).setIndex(wordsListBeen.get(i).getIndex() + 1);
                    }
                }
            }
        }
        sentenceList.get(position).setWordsList(wordsListBeen);
        // Refreshing the adapter lets the page show the per-word data right away.
        adapter.notifyDataSetChanged();


        // The JSON payload carries the text, the sentence position as sort, and the word list now
        // stored on the bean.
        HashMap<String, Object> sentenceScore = new HashMap<>();
        sentenceScore.put("content", sentenceList.get(position).getContent());
        sentenceScore.put("sort", position);
        sentenceScore.put("wordsStr", sentenceList.get(position).getWordsList());
        JSONObject json = (JSONObject) JSON.toJSON(sentenceScore);
        System.out.println(json.toString());
        HashMap<String, String> map = new HashMap<>();
        map.put("tencentFileUrl", AppConfig.storageRootDir + audioFileName);
        map.put("chapterId", "" + chapterId);
        map.put("chapterDubPartId", "" + sentenceList.get(position).getChapterDubPartId());
        map.put("chapterVideoId", "" + sentenceList.get(position).getChapterVideoId());
        map.put("currentLocation", "" + position);
        // Score and accuracy are sent rounded as returned. Fluency and completion are scaled by
        // 100, so 0.87 becomes 87, and a value of -1 is sent as 0.
        map.put("score", Math.round(this.evaluationResult.suggestedScore) + "");
        map.put("accuracy", Math.round(this.evaluationResult.pronAccuracy) + "");
        map.put("fluency", (evaluationResult.pronFluency == -1 ? 0 : Math.round(this.evaluationResult.pronFluency * 100)) + "");
        map.put("completion", (evaluationResult.pronCompletion == -1 ? 0 : Math.round(this.evaluationResult.pronCompletion * 100)) + "");
        map.put("jsonStr", json.toString());
        Logger.log("上传数据" + map.toString());
        presenter.submitEvaluationResult(map, context);
    }


    private void setupViewPager() {
        // Builds the adapter over sentenceList and opens on position without animation; showDetail
        // runs this once the list is filled.
        adapter = new TextBookListAdaper(R.layout.item_textbook, sentenceList);
        viewPager.setAdapter(adapter);
        submitIcon.setVisibility(View.GONE);
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_next, submitIcon);
        ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
        // One page is kept alive on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(position, false);
        Logger.log("currentPosition===" + position);

        viewPager.setPageTransformer(pageTransformer);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The next icon's animation is reloaded on each page change.
                GlideHelper.loadResourceOriginal(R.drawable.gif_follow_next, submitIcon);
                if (sentenceList != null && position < sentenceList.size()) {
                    // The previous sentence stops showing.

                    sentenceList.get(ReadaloudAssessmentActivity.this.position).setShowing(false);

                    // The selected page becomes the current position.
                    ReadaloudAssessmentActivity.this.position = position;
                    // The new sentence is marked as showing.
                    sentenceList.get(ReadaloudAssessmentActivity.this.position).setShowing(true);

                    // A sentence already read shows its saved scores; an unread one returns to the
                    // idle controls.
                    if (sentenceList.get(ReadaloudAssessmentActivity.this.position).getIsRead() == 1) {
                        showResultUi();
                    } else {
                        resetToIdleUi();
                    }
                    // The reference audio plays on its own on every page except the first.
                    if (position != 0) {
                        playCurrentPartAudio();
                    }


                }
            }

        });

    }

    /**
     * 播放当前部分
     */
    final void playCurrentPartAudio() {
        // Stops any playback first so only one audio source runs, then starts the reference audio
        // and marks it playing, so the next tap on the play button stops it.
        stopAudio();
        GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, playOriginalIcon);
        playAudio(sentenceList.get(position).getAudioPartUrl());
        isPlayingOriginal = true;
    }

    /**
     * Only the icon of the source that was playing is reset. Then all three playback flags are
     * cleared, so after any stop either button starts playback on the next tap.
     */
    private void resetPlaybackIcons() {
        if (isPlayingOriginal) {
            playOriginalIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_play_follow));
        }
        if (isPlayingRecording) {
            myRecordIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_myrecording_follow));
        }
        isPlayingOriginal = false;
        isPlayingRecording = false;
        isAudioPlaying = false;
    }


    /**
     * Clears isRecording and asks the presenter to end the evaluation; onProgress calls it.
     */
    private void stopRecordingOnTimeout() {
        isRecording = false;
        presenter.stopEvaluation();
    }

    /**
     * Must run before any other setup, because every UI method writes to these views.
     */
    private void findView() {
        backButton = findViewById(R.id.course_list_back);
        coverImage = findViewById(R.id.iv_follow_cover);

        coverBgLayout = findViewById(R.id.rcl_cover_bg);


        smallCoverView = findViewById(R.id.iv_follow_cover_small);
        smallCoverBgLayout = findViewById(R.id.rcl_cover_small_bg);

        playOriginalLayout = findViewById(R.id.ll_follow_play);
        playOriginalText = findViewById(R.id.tv_follow_play);
        playOriginalIcon = findViewById(R.id.iv_follow_play);
        recordLayout = findViewById(R.id.ll_follow_torecord);
        recordText = findViewById(R.id.tv_follow_recording);
        recordIcon = findViewById(R.id.iv_follow_recording);
        myRecordLayout = findViewById(R.id.ll_follow_myrecord);
        myRecordText = findViewById(R.id.tv_follow_myrecording);
        myRecordIcon = findViewById(R.id.iv_follow_myrecording);

        scoreLayout = findViewById(R.id.include_score);

        submitIcon = findViewById(R.id.iv_submit);
        viewTopitem = findViewById(R.id.view_topitem);
        viewBottomitem = findViewById(R.id.view_bottomitem);

        totalScoreText = findViewById(R.id.tv_totalscoroe);
        fluencyProgress = findViewById(R.id.progress_fluency);
        fluencyScoreText = findViewById(R.id.tv_score_fluency);
        completionProgress = findViewById(R.id.progress_completion);
        completionScoreText = findViewById(R.id.tv_score_completion);
        accuracyProgress = findViewById(R.id.progress_accuracy);
        accuracyScoreText = findViewById(R.id.tv_score_accuracy);

        viewPager = findViewById(R.id.viewpager2);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        // Lays the content under an immersive status bar with dark status icons, keeping the
        // included header clear of the bar.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.word_read_aloud_assessment_include)
            .navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .init();


    }

    /**
     * Runs when the user declines recording or storage permission; only a short message is shown
     * and no recording starts.
     */
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionDenied() {
        ToastUtils.showShort(context, "拒绝将无法录音");
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskAgain() {
        // The dialog is built once and reused on later refusals, and its buttons are handled by
        // SettingsDialogListener.
        if (neverAskAgainDialog == null) {
            neverAskAgainDialog = new NormalChangeBtnAlertDialog.Builder(context)
                .setWidthScale(0.7f)
                .setCancelable(false)
                .setContent("拒绝将无法使用")
                .setNegativeText(getResources().getString(R.string.cancel))
                .setPositiveText("立即开启")
                .setPositiveTextSize(36)
                .setNegativeTextSize(36)

                .setOnButtonClickListener(new SettingsDialogListener(this))
                .build();
        }

        neverAskAgainDialog.showDialog();
    }

    public void stopAudio() {
        // Clears only isAudioPlaying; the icons and the other two flags are reset by
        // resetPlaybackIcons, reached through onPlayStop or onPlayPrepared.
        isAudioPlaying = false;
        presenter.stopPlay();
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startRecording() {
        // Runs once the three permissions are granted. The sentence is marked unread and the
        // adapter refreshed before evaluation starts, so a new attempt replaces the old result on
        // screen.
        isEvaluating = true;

        presenter.stopPlay();
        showStartRecordingUi();
        sentenceList.get(position).setIsRead(0);
        adapter.notifyDataSetChanged();
        // Punctuation, symbols and whitespace listed in the pattern are stripped from the
        // reference text before it is sent, so "Hello, world." is passed as "Helloworld".
        presenter.startRecordAndEvaluation(context, 1.0f, sentenceList.get(position).getContent().replaceAll("[`~!@#$%^&*()+=|{}':;'·,.<>/?~！!@#￥%……&*（）——+|{}\\s\\[\\]【】‘；：”“’。，、？| -]", ""), 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording cut off by leaving the screen is stopped, and isPaused makes onResult skip
        // the result that follows.
        if (isRecording) {
            presenter.stopRecord(context);
            isPaused = true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to RecordPermissionHelper, which the record button also uses to
        // make the request.
        RecordPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the activity is no longer visible.
        stopAudio();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every saved recording under storageRootDir is deleted when the activity is destroyed.
        FileUtils.deleteDir(AppConfig.storageRootDir);
    }

    @Override
    public void onPlayStop() {
        Logger.log(tag, "停止播放");
        // Restores the play icons and clears the playback flags after playback stops.
        resetPlaybackIcons();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_readaloud_assessment;
    }

    private void uploadRecording(String filePath) {

        // Sends the saved file with the current sentence's text and ids; onRecordSaved calls this
        // with the absolute path.
        File file = new File(filePath);
        HashMap<String, String> map = new HashMap<>();
        map.put("text", sentenceList.get(position).getContent());
        map.put("chapterId", "" + chapterId);
        map.put("cdpId", "" + sentenceList.get(position).getChapterDubPartId());
        map.put("chapterVideoId", "" + sentenceList.get(position).getChapterVideoId());
        presenter.uploadAudio(map, file);
    }

    private void playAudio(String url) {
        // Marks audio as playing before the presenter starts it; callers set the source-specific
        // flag themselves.
        isAudioPlaying = true;
        presenter.playAudio(context, url);
    }

    @Override
    public void onProgress(int currentVolume) {
        // Every progress callback ends the recording through stopRecordingOnTimeout; the volume
        // value is not used.
        Logger.log(tag, "录制时长到了以后，自动停止");

        stopRecordingOnTimeout();
    }

    @Override
    public void onSubmitted(Object object) {
        //上传后 返回
        sentenceList.get(position).setIsRead(1);
        // The sentence counts as read only once this callback arrives, which makes later page
        // changes and the back button's count include it.
        adapter.notifyDataSetChanged();
        showResultUi();
    }

    @Override
    protected ReadAloudPresenter createPresenter() {
        return new ReadAloudPresenter();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: views are bound before readIntentExtras loads images into them and before
        // listeners are attached.
        findView();
        readIntentExtras();
        bindClickListeners();


    }

    @Override
    public void onDataLoaded(Object object) {
        // Closes the screen; the back button relies on this after submitting the read count.
        finish();
    }

    @Override
    public void showDetail(DataBean data) {

        // The list is cleared and refilled in place, and position from the intent must fall inside
        // the new list because it is indexed right away.
        if (data != null) {
            chapterId = data.getChapterId();
            practiceCount = data.getPracticeCount();

            if (data.getPartList() != null) {
                sentenceList.clear();
                sentenceList.addAll(data.getPartList());
                sentenceList.get(position).setShowing(true);
                if (sentenceList.get(position).getIsRead() == 1) {
                    showResultUi();
                } else {
                    resetToIdleUi();
                }
                // The pager is set up after the first UI state is applied. Auto-play follows the
                // same rule as page changes: every sentence but the first plays its audio when
                // shown.
                setupViewPager();
                //如果不等于0  就播放声音
                if (position != 0) {
                    playCurrentPartAudio();
                }

                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onRetry(int errorCode) {
        // Code 2001 shows a no-sound hint, and every code returns the controls to idle.
        if (errorCode == 2001) {
            showToast("未检测到声音哦", false);
        }
        resetToIdleUi();

    }

    @Override
    public void onEvaluationError(TAIError error) {
        // The flag is cleared whatever the code; a code of 0 leaves the UI as it is.
        isRecording = false;
        Logger.log("结束了");
        Logger.log(tag, "code:" + error.code + "desc:" + error.requestId);

        Logger.log(tag, "stop record");
        // A failed stop brings no result, so the controls locked by the stop tap are given back.
        if (error.code != 0) {
            resetToIdleUi();
        }
    }

    @Override
    public void showResult(DataBean object) {
        // Only clears isRecording; the shown code uses no data from the argument.
        isRecording = false;
    }

    @Override
    public void onRecordSaved(File file) {
        // Keeps the absolute path and hands it straight to uploadRecording.
        recordFilePath = file.getAbsolutePath();
        uploadRecording(recordFilePath);
    }

    @Override
    public void onError(TAIError error) {
        // Only logs: a code of 0 marks the start of recording, and the whole error is written out
        // as JSON.
        if (error.code == 0) {
            Logger.log(tag, "start record");
        }

        String resultText = new Gson().toJson(error);
        Logger.log(tag, String.format("startRecordAndEvaluation:%s", resultText));
    }

    @Override
    public void onFailure(int errorCode, String errMsg) {
        // isRecording is cleared for both codes before the message is shown.
        isRecording = false;

        // Code 2000 shows the busy dialog and returns to idle when it closes. Any other code shows
        // the message and returns to idle.
        if (errorCode == 2000) {
            showToast("系统繁忙", false);
        } else {
            ToastUtils.showShort(context, errMsg);
            resetToIdleUi();
        }
    }

    @Override
    public void onResult(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error) {
        Logger.log(tag, "error============" + error.code + error.desc);
        // A result that arrives after onPause stopped the recording is skipped, and the reset is
        // posted to the UI thread.
        if (isPaused) {
            runOnUiThread(new ResetReadRunnable(this));
            return;
        }
        // Error code 3 is handled as a network problem and the UI returns to idle.
        if (error.code == 3) {
            ToastUtils.showShort(context, "网络出现了问题，请检查网络哦~");
            resetToIdleUi();
        } else if (data.bEnd && result != null) {
            // A finished recording with no recognised words counts as no sound, and nothing is
            // saved or submitted.
            if (result.words == null || result.words.size() == 0) {//录音结束，但是没有识别到声音
                resetToIdleUi();
                showToast("未检测到声音哦", false);
                return;
            }
            // A millisecond timestamp gives each recording its own file name. The file lives under
            // storageRootDir, which onDestroy deletes, so userAudioUrl paths do not survive the
            // activity being destroyed.
            audioFileName = System.currentTimeMillis() + ".mp3";
            // The bytes are saved before the scores are used, because submitRecordingResult sends
            // this path.
            FileUtils.saveBytes(data.audio, AppConfig.storageRootDir, audioFileName, false, false);
            //获取到测评结果
            String resultText = GsonUtils.getGson().toJson(result);
            Logger.log(tag, "result" + resultText);
            this.evaluationResult = result;
            userAudioUrl = AppConfig.storageRootDir + audioFileName;
            sentenceList.get(position).setUserAudioUrl(userAudioUrl);
            // suggestedScore is rounded and kept as the sentence's recent score, so 86.6 becomes
            // 87.
            sentenceList.get(position).setRecentScore((int) Math.round(this.evaluationResult.suggestedScore));
            // Fluency and completion are scaled by 100 and accuracy is only rounded; -1 in any of
            // them displays as 0, so a pronFluency of 0.9 shows 90.
            this.updateScoreViews(
                result.pronFluency == -1 ? "0" : Math.round(result.pronFluency * 100) + "",
                result.pronAccuracy == -1 ? "0" : Math.round(result.pronAccuracy) + "",
                result.pronCompletion == -1 ? "0" : Math.round(result.pronCompletion * 100) + ""
            );
            submitRecordingResult();
        } else if (result == null) {
            Logger.log(tag, "data.bEnd" + data.bEnd + "result" + result);
            resetToIdleUi();
            showToast("未检测到声音哦", false);
        }
    }

    /**
     * 展示提示框
     */
    private void showToast(String msg, boolean isFOllowRead) {
        // Every caller passes false, so the listener clears the cover animation and resets to idle
        // when the dialog closes; each call replaces toastDialog with a new dialog.
        toastDialog = ToastDialog.createWithTimer(msg, -1, 2L);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
        toastDialog.setListener(() -> {
            if (!isFOllowRead) {
                coverImage.clearAnimation();
                resetToIdleUi();
            }
        });
    }


    /**
     * 根据录音评测结果更新UI
     */
    private void updateScoreViews(String fluencyNum, String accuracyNum, String completionNum) {
        // Values are stored on the bean first so showResultUi can redisplay them later. A null
        // value displays and fills as 0, while a non-numeric string would make Float.parseFloat
        // throw.
        sentenceList.get(position).setAccuracy(accuracyNum);
        sentenceList.get(position).setFluency(fluencyNum);
        sentenceList.get(position).setComplete(completionNum);
        //流畅度
        this.fluencyProgress.setCurrentCount(Float.parseFloat(fluencyNum == null ? "0" : fluencyNum));
        this.fluencyScoreText.setText((fluencyNum == null ? "0" : fluencyNum) + "分");

        //准确度
        this.accuracyProgress.setCurrentCount(Float.parseFloat(accuracyNum == null ? "0" : accuracyNum));
        this.accuracyScoreText.setText((accuracyNum == null ? "0" : accuracyNum) + "分");
        //完整度
        this.completionProgress.setCurrentCount(Float.parseFloat(completionNum == null ? "0" : completionNum));
        this.completionScoreText.setText((completionNum == null ? "0" : completionNum) + "分");

    }

    @Override
    public void onPlayPrepared(IMediaPlayer mediaPlayer) {
        Logger.log(tag, "播放完成");
        // Restores the play icons and clears the playback flags once the player reports prepared.
        this.resetPlaybackIcons();
    }

    @Override
    public void onRecordStopped() {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }





    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionRationale(final PermissionRequest request) {
        // Built once and reused; RationaleDialogListener receives the pending request so a button
        // choice can continue or cancel it.
        if (permissionRationaleDialog == null) {
            permissionRationaleDialog = new NormalChangeBtnAlertDialog.Builder(context)
                .setWidthScale(0.7f)
                .setCancelable(false)
                .setContent("拒绝将无法录音")
                .setNegativeText(getResources().getString(R.string.cancel))
                .setPositiveText("允许")
                .setPositiveTextSize(36)
                .setNegativeTextSize(36)
                .setOnButtonClickListener(new RationaleDialogListener(this, request))
                .build();
        }
        permissionRationaleDialog.showDialog();
    }

    @Override
    public void onResult(boolean success, String realUrl) {
    }

    @Override
    public void onPlayCompleted(IMediaPlayer mediaPlayer) {

    }

    @Override
    public void onTextReady(String content) {

    }


}
