/*
 * Shows the score of a finished chapter and replays the user's recordings. initPageData reads the
 * launch extras and asks the presenter for the score by chapterUserDubId. onScoreSuccess fills the
 * score texts and progress views and refills assessmentList and audioUrls in matching order.
 * RecordingPlaybackHandler handles single rows, while the all-record button walks audioUrls by
 * sequenceIndex, which onPlayerCompletion advances. Every finish call passes through
 * finishWithDialog, which may first show a result dialog whose dismissal is remembered per course
 * type.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.FollowAssentResultBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.dialog.LiteracyResultDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;
import com.cybevia.android.lib_common.widget.progress.RoundProgressView;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.adapter.FollowMyRecordingAdapter;
import com.pelnotro.better.module_follow.api.FollowContract2;
import com.pelnotro.better.module_follow.model.FollowAssessmentListBeanLiveData;
import com.pelnotro.better.module_follow.presenter.FollowPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Registered with ARouter under /follow/TranscriptActivity so it can be opened by path. It
 * observes FollowAssessmentListBeanLiveData, but onChanged ignores the updates.
 */
@Route(path = "/follow/TranscriptActivity")
public class TranscriptActivity extends BaseActivity<FollowContract2.FollowView, FollowPresenter> implements FollowContract2.FollowView, Observer<List<SentenceListBean>> {
    private int chapterUserDubId;
    private ImageView coverImage;
    private TextView titleText;
    private TextView scoreText;
    private TextView accuracyScoreText;
    private TextView fluencyScoreText;
    private TextView completionScoreText;
    private TextView allRecordingText;
    private RecyclerView recordRecyclerView;
    private RecyclerView recordRecycler;

    FollowMyRecordingAdapter recordAdapter;
    List<FollowAssentResultBean> assessmentList = new ArrayList<>();
    private RelativeLayout allRecordLayout;
    private Button backButton;
    /**
     * Index of the row whose play flags onPlayerCompletion and onPlayerReleased clear. It starts
     * at 0, so those callbacks need assessmentList to hold that row.
     */
    int selectedIndex = 0;
    private String coverImgUrl;
    private TextView allRecordingLabel;
    private ImageView allRecordIcon;
    /**
     * One URL per assessmentList entry, in the same order. It is rebuilt in onScoreSuccess, and
     * play-all walks it by sequenceIndex.
     */
    private List<String> audioUrls = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    /**
     * True from playSequence until stopPlayback, completion or release. The all-record button uses
     * it to choose between stopping and starting.
     */
    private boolean isPlaying;
    /**
     * True while a play-all run is active; onPlayerCompletion only moves to the next entry when it
     * is set.
     */
    private boolean isPlayingAll;
    /**
     * Position in audioUrls of the entry play-all is on. It is reset to 0 when a run ends or is
     * stopped from the button.
     */
    private int sequenceIndex;
    /**
     * Launch extra, -1 when absent; only the value 1 closes without the finish dialog.
     */
    private int type;
    /**
     * Marks a single row's recording as playing; completion and onPlayerReleased clear it.
     */
    boolean isRecordPlaying;
    private RoundProgressView accuracyProgressView;
    private RoundProgressView accuracyProgress;
    private RoundProgressView fluencyProgress;
    private RoundProgressView completionProgress;
    /**
     * A value of 1 selects the chinese never-show key in finishWithDialog, and any other value
     * selects the english one.
     */
    private int courseType;
    private String neverShowKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transcript;
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        initPageData();
        bindClicks();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst drops taps that arrive within a second of the last accepted one, so a
        // quick double tap acts only once.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    stopPlayback();
                    finishWithDialog();
                });
        RxView.clicks(allRecordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Every row highlight is cleared first because play-all takes over from any
                    // single-row playback.
                    for (int i = 0; i < assessmentList.size(); i++) {
                        assessmentList.get(i).setPlayingMyRecor(false);
                        assessmentList.get(i).setPlayingVoice(false);
                    }
                    recordAdapter.notifyDataSetChanged();
                    // If a single row is playing, it is stopped and the sequence starts from
                    // sequenceIndex. Otherwise the button toggles: an active run is stopped and
                    // rewound to the first entry, and an idle one starts.
                    if (isRecordPlaying) {
                        //播放全部录音
                        stopPlayback();
                        GlideHelper.loadResourceOriginal(R.drawable.gif_play_all_myrecord, allRecordIcon);
                        playSequence(audioUrls);
                    } else {
                        if (isPlaying) {
                            //正在播放，点击停止播放
                            isPlayingAll = false;
                            sequenceIndex = 0;
                            stopPlayback();
                        } else {
                            //播放全部录音
                            GlideHelper.loadResourceOriginal(R.drawable.gif_play_all_myrecord, allRecordIcon);
                            playSequence(audioUrls);
                        }
                    }
                });
    }

    private void findView() {
        backButton = findViewById(R.id.course_list_back);
        recordRecycler = findViewById(R.id.rv_myrecording);
        accuracyProgressView = findViewById(R.id.progress_accuracy);
        allRecordingText = findViewById(R.id.tv_allmyrecording);

        coverImage = findViewById(R.id.iv_transcript_cover);
        allRecordingLabel = findViewById(R.id.tv_allmyrecording);
        titleText = findViewById(R.id.tv_title);
        scoreText = findViewById(R.id.tv_score);
        accuracyProgress = findViewById(R.id.pogrss_accuracy);
        fluencyProgress = findViewById(R.id.pogrss_fluency);
        completionProgress = findViewById(R.id.pogrss_completion);
        accuracyScoreText = findViewById(R.id.tv_accuracy_score);
        fluencyScoreText = findViewById(R.id.tv_score_fluency);
        completionScoreText = findViewById(R.id.tv_score_completion);

        recordRecyclerView = findViewById(R.id.rv_myrecording);
        allRecordLayout = findViewById(R.id.rl_allrecord);
        allRecordIcon = findViewById(R.id.iv_allrecord);
    }


    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.follow_transcript_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initPageData() {
        type = getIntent().getIntExtra("type", -1);
        chapterUserDubId = getIntent().getIntExtra("chapterUserDubId", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        FollowAssessmentListBeanLiveData.getInstance().observe(this, this);
        Map<String, String> params = new HashMap<>();
        params.put("chapterUserDubId", chapterUserDubId+"");
        // The result comes back through onScoreSuccess, which refills the list the adapter below
        // is given.
        presenter.getScore(params);
        // The adapter keeps this same list instance, so onScoreSuccess must refill it rather than
        // replace it.
        recordAdapter = new FollowMyRecordingAdapter(R.layout.item_myrecording, assessmentList);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recordRecycler.setLayoutManager(manager);
        recordRecycler.setAdapter(recordAdapter);
        recordAdapter.setItemListener(new RecordingPlaybackHandler(this));

    }

    final void playAudio(String url) {
        presenter.playAudio(context, url);
    }

    /**
     * Plays the entry at sequenceIndex, or ends the run when the index is past the end. Example:
     * with three URLs, index 2 plays the last one and index 3 resets to 0 without playing. An
     * empty list always takes the reset branch.
     */
    private void playSequence(List<String> audioUrls) {
        isPlaying = true;
        if (sequenceIndex <= audioUrls.size() - 1) {
            isPlayingAll = true;
            playAudio(audioUrls.get(sequenceIndex));
        } else {
            isPlayingAll = false;
            sequenceIndex = 0;
        }
    }

    /**
     * Clears isPlaying before asking the presenter to stop, so the all-record button treats the
     * next tap as a start.
     */
    public void stopPlayback() {
        isPlaying = false;
        presenter.stopAudio();
    }

    @Override
    public void onPlayerCompletion(IMediaPlayer mp) {
        // A play-all run advances one entry per completion. With three URLs, finishing index 0 or
        // 1 plays the next, and finishing index 2 ends the run, rewinds to 0 and restores the idle
        // icon. A single-row play also restores that icon.
        isPlaying = false;
        //播放全部
        if (isPlayingAll) {
            //播放全部跳条
            if (sequenceIndex < audioUrls.size() - 1) {
                sequenceIndex++;
                playSequence(audioUrls);
            } else {
                //播放全部结束
                isPlayingAll = false;
                sequenceIndex = 0;
                GlideHelper.loadResourceOriginal(R.drawable.select_allrecording_transcript, allRecordIcon);
            }
        } else {
            //播放单条
            isPlayingAll = false;
            sequenceIndex = 0;
            GlideHelper.loadResourceOriginal(R.drawable.select_allrecording_transcript, allRecordIcon);
        }
        //更新每条点击状态
        assessmentList.get(selectedIndex).setPlayingVoice(false);
        assessmentList.get(selectedIndex).setPlayingMyRecor(false);

        //恢复点击状态
        isRecordPlaying = false;
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayerPrepared(IMediaPlayer mp) {

    }

    @Override
    public void onChanged(List<SentenceListBean> sentenceListBeans) {

    }


    /**
     * 重置播放状态
     */
    @Override
    public void onPlayerReleased() {
        // Unlike completion, this leaves sequenceIndex unchanged.
        isPlaying = false;
        //恢复点击状态
        isRecordPlaying = false;
        assessmentList.get(selectedIndex).setPlayingMyRecor(false);
        assessmentList.get(selectedIndex).setPlayingVoice(false);
        isPlayingAll = false;
        GlideHelper.loadResourceOriginal(R.drawable.select_allrecording_transcript, allRecordIcon);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops audio whenever the activity is no longer visible, so playback does not continue
        // behind another screen.
        stopPlayback();
    }

    @Override
    public void onScoreSuccess(DataBean dataBean) {
        if (dataBean != null) {
            // parseInt throws NumberFormatException if accuracy, fluency or completion is not a
            // whole-number string, before any text is set.
            accuracyProgress.setNumerical(Integer.parseInt(dataBean.getAccuracy()));
            fluencyProgress.setNumerical(Integer.parseInt(dataBean.getFluency()));
            completionProgress.setNumerical(Integer.parseInt(dataBean.getComplete()));
            titleText.setText("恭喜您完成 " + dataBean.getChapterName());
            scoreText.setText(dataBean.getTotalScore() + "分");
            accuracyScoreText.setText("准确度 " + dataBean.getAccuracy() + "分");
            fluencyScoreText.setText("流利度 " + dataBean.getFluency() + "分");
            completionScoreText.setText("完整度 " + dataBean.getComplete() + "分");
        } else {
            // A null result leaves the previous list, URLs and views untouched.
            return;
        }
        assessmentList.clear();
        // dataBean.getList() must not be null, because addAll rejects a null collection.
        assessmentList.addAll(dataBean.getList());
        audioUrls.clear();
        if (assessmentList.size() > 0) {
            for (int i = 0; i < assessmentList.size(); i++) {
                audioUrls.add(assessmentList.get(i).getAudioUrl());
            }
        }
        // getDimension returns pixels for this display, and the cast drops any fraction, so 192.5
        // becomes 192.
        int imageSize = (int) getResources().getDimension(R.dimen.dp_70);
        GlideHelper.loadImageWithError(context, dataBean.getCoverImg(), imageSize, coverImage);
        recordAdapter.notifyDataSetChanged();

    }

    @Override
    public void finish() {
        // Every call to finish goes through the dialog check. The real close calls super.finish,
        // so it never loops back here.
        finishWithDialog();
    }

    private void finishWithDialog() {
        if (type == 1) {
            super.finish();
        } else {
            SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context, "dialog_sp");
            // The never-show flag is kept per course type in the dialog_sp preferences. For
            // example, courseType 2 reads english_never_show, so turning the dialog off for one
            // type does not hide it for the other.
            neverShowKey = "chinese_never_show";
            if (courseType!=1){
                neverShowKey = "english_never_show";
            }
            boolean hasShow = sharedPreferencesHelper.getBoolean(neverShowKey, false);
            // While the dialog is up the activity stays open; it closes only from the dialog's
            // listener after the user responds.
            if (!hasShow) {
                LiteracyResultDialog dialog = new LiteracyResultDialog();
                dialog.show(getSupportFragmentManager(), "followResultDialog");
                dialog.setResultListener(isSelected -> {
                    // isSelected is stored even when false, so leaving the option unchecked keeps
                    // the dialog showing on later exits.
                    sharedPreferencesHelper.putBoolean(neverShowKey, isSelected);
                    TranscriptActivity.super.finish();
                });
            } else {
                super.finish();
            }
        }
    }
}
