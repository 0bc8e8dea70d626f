/*
 * Plays one chapter video full screen and reports viewing progress. initData() reads the launch
 * extras, observes the shared chapter list and sends a start request through UploadPresenter. When
 * the list arrives, onChanged() finds the lesson by videoId, sets up the player and resumes at the
 * stored progress. reportProgress(), triggered by a natural end or the back key, submits the time
 * spent, the position and whether the video was finished. onSubmitSuccess() then shows the result
 * dialog after a natural end and closes the screen when finishAfterResult is set, while
 * showMessage() always closes it.
 */
package com.pelnotro.better.module_follow.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.StringHelper;
import com.pelnotro.better.lib_middle_video.weight.BaseVideoActivity;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.api.ChapterVideoContract;
import com.pelnotro.better.module_follow.presenter.UploadPresenter;
import com.pelnotro.better.module_follow.dialog.ChapterVideoResultDialog;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.model.RecordProgressModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterVideoActivity extends BaseVideoActivity<ChapterVideoContract.ChapterVideoView,
        UploadPresenter> implements ChapterVideoContract.ChapterVideoView,
        Observer<List<ChapterDataListBean>> {
    CustomLayoutVideo videoPlayer;
    private GSYVideoOptionBuilder optionBuilder;
    private String videoName;
    private String coverImg;
    Intent resultIntent;

    //开始播放时间
    private long startTime = -1;
    // 是否正常结束播放
    boolean finishedWatching = false;

    //当前章节的列表
    List<ChapterDataListBean> chapterList;
    // 当前正在播放的位置
    int currentIndex;
    //下一节的视频
    ChapterDataListBean nextChapter;
    //当前正在播放视频
    ChapterDataListBean currentChapter;

    int chapterId;

    /**
     * true after back or an error, so the screen closes after the reply; false after a natural
     * end, so the result dialog can show.
     */
    boolean finishAfterResult;

    int videoId;

    int courseType;

    int score;

    int medal;

    // 视频源地址
    String videoUrl;
    String enVideoUrl;
    String chapterName;
   private LoadDialog loadingDialog;
    private UploadPresenter uploadPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(this));


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        resultIntent = new Intent();
        uploadPresenter= (UploadPresenter) presenter;
        // LiveData delivers only once this lifecycle is at least started, so when initData runs
        // during creation the stored list arrives after the extras below are read; onChanged()
        // needs videoId.
        FollowListBeanLiveData.getInstance().observe(this, this);
        videoId = getIntent().getIntExtra("videoId", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        // A missing chapterId becomes 0, not the -1 that reportProgress() checks for.
        courseType = getIntent().getIntExtra("courseType", 0);
        chapterName = getIntent().getStringExtra("chapterName");
        score = getIntent().getIntExtra("score",0);
        medal = getIntent().getIntExtra("medal",0);
        videoPlayer = (CustomLayoutVideo) findViewById(R.id.chapter_video_view);
        requestChapterVideo();
    }

    @Override
    protected UploadPresenter createPresenter() {
        return new UploadPresenter(new RecordProgressModel());
    }

    final void requestChapterVideo() {
        showLoading(context,true);
        HashMap hashMap = new HashMap();
        hashMap.put("chapterId", chapterId);
        // The values go in as Integer objects, unlike the String values that reportProgress()
        // sends; classType is fixed at 1.
        hashMap.put("classType", (Object) 1);
        hashMap.put("chapterVideoId", videoId);

        uploadPresenter.upload(hashMap, context);
    }

    @Override
    public void onChanged(List<ChapterDataListBean> chapterDataListBeans) {
        chapterList = chapterDataListBeans;
        // The first lesson whose videoId matches wins; with no match, currentChapter keeps its
        // earlier value, and while it is null the player is not set up.
        for (int i = 0; i < chapterDataListBeans.size(); i++) {
            if (chapterDataListBeans.get(i).getVideoId() == videoId) {
                this.currentIndex = i;
                currentChapter = chapterDataListBeans.get(i);
                break;
            }
        }
        if (this.currentChapter != null) {
            // useTime in reportProgress() is measured from this moment.
            startTime = System.currentTimeMillis();
            videoUrl = currentChapter.getVideoUrl();
            enVideoUrl = currentChapter.getEnVideoUrl();
            videoName = currentChapter.getVideoName();
            coverImg = currentChapter.getCoverImg();
            // The resume point as saved by reportProgress() through setPlayProgress(), in whole
            // seconds.
            int videoProgress = currentChapter.getPlayProgress();
            initVideoBuilderMode();
            showFull();

            // The language toggle appears only when both the default and the English URLs are
            // non-empty.
            videoPlayer.setShowLanguage(!StringHelper.isEmpty(videoUrl) && !StringHelper.isEmpty(enVideoUrl));
            videoPlayer.setShowSpeed(true);
            Handler handler = new Handler();
            // The seek to the saved progress is delayed by 200 ms.
            handler.postDelayed(new SeekStartRunnable(this,videoProgress),200);
            final CustomLayoutVideo currentPlayer = (CustomLayoutVideo) videoPlayer.getCurrentPlayer();
            currentPlayer.setVideoClickListener(new VideoSourceListener(this,currentPlayer));
        }
    }




    @Override
    public void clickForFullScreen() {

    }


    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Reads videoUrl, videoName and coverImg, so it yields a playable builder only after
        // onChanged() has filled them.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideHelper.loadImage(coverImg, imageView);

        optionBuilder = new GSYVideoOptionBuilder();
        optionBuilder.setUrl(videoUrl)
                .setThumbImageView(imageView)
                .setVideoTitle(videoName)
                .setStartAfterPrepared(true)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setThumbPlay(true)
                .setNeedShowWifiTip(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setSeekRatio(1);
        return optionBuilder;
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        finishedWatching = true;
        // Rotation handling is turned off once the video ends.
        orientationUtils.setEnable(false);
        // Keeps the screen open so that onSubmitSuccess() shows the result dialog instead of
        // finishing.
        finishAfterResult = false;
        reportProgress(currentChapter);
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after release makes the null check in reportProgress() skip the pause.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
            videoPlayer.release();
            videoPlayer.getCurrentPlayer().release();
            videoPlayer.getGSYVideoManager().releaseMediaPlayer();
            videoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Empty override: orientation requests made through this activity have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }


    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        ((GSYVideoPlayer) objects[1]).getBackButton().setOnClickListener(new BackClickListener(this));
    }


    private void showLoading(Context context, boolean flag) {
        try {
            // One dialog is created and reused; it is not shown while the activity is finishing or
            // when it is already visible, and any exception is only printed.
            if (loadingDialog == null) {
                loadingDialog = new LoadDialog(this, flag, true);
            }
            if (!isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Before a natural end, back uploads progress and finish() waits for onSubmitSuccess(). A
        // failed upload only dismisses the dialog and leaves the screen open.
        finishAfterResult = true;
        if (!this.finishedWatching) {
            reportProgress(currentChapter);
        } else {
            finish();
        }
    }

    private void dismissLoadDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    @Override
    public void onSubmitSuccess(Object obj) {
        dismissLoadDialog();
        // The dialog is built from the current score and medal before they are zeroed, so it shows
        // the earned values, and a second completion shows 0.
        if (this.finishedWatching) {
            showResultDialog();
            currentChapter.setMedal(0);
            currentChapter.setVideo_score(0);
        }
        // Set by onBackPressed(); after a natural end it is false and the screen stays open.
        if (finishAfterResult) {
            finish();
        }
    }

    @Override
    public void onUploadSuccess(Object obj) {
        // Only hides the loading dialog shown by requestChapterVideo().
        dismissLoadDialog();
    }




    void reportProgress(ChapterDataListBean chapter) {
        this.showLoading(context, true);
        // startTime still -1 means onChanged() never matched a lesson, so nothing is submitted and
        // the screen just closes.
        if (this.startTime == -1) {
            this.finish();
            return;
        }
        if (this.videoPlayer != null) {
            this.videoPlayer.onVideoPause();
        }
        String studyStatus = this.finishedWatching ? "1" : "0";
        long elapsedMillis = System.currentTimeMillis() - this.startTime;
        // Integer division truncates to whole seconds before Math.round, e.g. 61800 ms gives 61.
        String playProgress = String.valueOf(Math.round(this.videoPlayer.getGSYVideoManager().getCurrentPosition() / 1000));
        // A finished video reports its full length instead, e.g. 120, when that length is
        // positive.
        if (this.finishedWatching && chapter.getVideoLength() > 0) {
            playProgress = String.valueOf(chapter.getVideoLength());
        }
        Map hashMap = new HashMap();
        // With chapterId -1, the key is left out of the request.
        if (this.chapterId != -1) {
            hashMap.put("chapterId", String.valueOf(this.chapterId));
        }
        hashMap.put("chapterVideoId", String.valueOf(chapter.getVideoId()));
        // Example: 95400 ms since onChanged() gives useTime 95.
        hashMap.put("useTime", String.valueOf(elapsedMillis / 1000));
        hashMap.put("playProgress", playProgress);
        hashMap.put("studyStatus", studyStatus);
        // After submitting, the position is also written into the shared list entry, so a later
        // onChanged() with this list resumes from there.
        uploadPresenter.submit(hashMap, context);
        // 保存数据到集合中
        chapter.setPlayProgress(Integer.parseInt(playProgress));
    }


    @Override
    public void showMessage(int code, String message) {
        super.showMessage(code, message);
        dismissLoadDialog();
        // Any message from the presenter hides the dialog and closes the screen.
        finishAfterResult = true;
        finish();
    }

    private void showResultDialog() {
        // Example: five lessons with currentIndex 4 gives false and no next lesson; currentIndex
        // counts the entry that ChapterDetailsActivity inserted at index 0.
        boolean canGoNext = currentIndex < chapterList.size() - 1;
        if (canGoNext) {
            nextChapter = chapterList.get(currentIndex + 1);
        }
        final ChapterVideoResultDialog chapterVideoResultDialog = ChapterVideoResultDialog.newInstance(
                currentChapter.getVideo_score() + "", currentChapter.getMedal() + "", 0,
                canGoNext);
        chapterVideoResultDialog.show(getSupportFragmentManager(), "chapterVideoResultDialog");
        // The listener is attached after show() and receives both this activity and the dialog.
        chapterVideoResultDialog.setListener(new ResultDialogActionListener(this,chapterVideoResultDialog));
    }

}
