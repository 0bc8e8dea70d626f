/*
 * Plays the videos of one special album, resumes where the viewer stopped and reports viewing
 * progress to the server. initData sends the album request. showAlbumDetail picks the starting
 * video from the saved progress, starts it and fills a horizontal list whose clicks switch videos
 * through playItem and playVideo. Progress is saved by recordProgress and read back in
 * onRecordResult through the recordType field. Type 2 is sent when a video finishes, and then the
 * next video plays, wrapping to the first. Type 1 is sent when the page closes, and then finish
 * runs again with skipRecord set, so the activity closes.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.jakewharton.rxbinding3.view.RxView;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.lib_middle_video.weight.BaseVideoActivity;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialAlbumAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/literacy/SpecialVideoDetailActivity")
public class SpecialVideoDetailActivity extends BaseVideoActivity<SpecialVideoContract.View2, SpecialVideoPresenter> implements SpecialVideoContract.View2 {

    private Button backButton;
    private TextView titleText;
    CustomLayoutVideo videoPlayer;
    private TextView contentText;
    private RecyclerView albumRv;
    /**
     * The same object as presenter, cast to the video contract in initData.
     */
    private SpecialVideoContract.VideoPresenter videoPresenter;

    /**
     * Filled by ARouter injection and read from the intent again in initData, where it defaults to
     * 0.
     */
    @Autowired
    int specialAlbumId;
    @MethodName(path = "home", requestType = 0, responseType = 0, url = "specialAlbumDetail")
    String specialAlbumUrl;
    @MethodName(path = "home", requestType = 3, responseType = 2, url = "doRecordSpecialAlbum")
    String recordUrl;
    /**
     * Sent as type with the album request and with every progress record; initData fixes it at 2.
     */
    private int type;
    private String currentTitle;
    private String videoTitle;
    /**
     * The video now playing; recordProgress reports its id, and finish records only when it is
     * non-null.
     */
    private DataListBean currentItem;
    /**
     * Position of currentItem in the album list; onRecordResult advances it to pick the next
     * video.
     */
    private int currentIndex;
    /**
     * Remembers which kind of record is in flight, so onRecordResult knows whether to play the
     * next video or close.
     */
    private int recordType;
    /**
     * Default URL given to the option builder; showAlbumDetail overwrites it with the chosen
     * video's resource path.
     */
    String videoUrl = "http://file.example/mp4/1567246445366.mp4";
    private SpecialAlbumAdapter albumAdapter;
    /**
     * Set only after the exit record has come back, so the second finish call skips recording and
     * closes.
     */
    private boolean skipRecord = false;
    private int selectedIndex;
    private GSYVideoOptionBuilder optionBuilder;

    // 请求专辑详情
    private void requestAlbumDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("specialAlbumId", String.valueOf(specialAlbumId));
        params.put("type", String.valueOf(type));
        videoPresenter.loadAlbumDetail(params);
    }

    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst passes the first click and drops further clicks within one second, so a
        // burst of taps runs FinishConsumer once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new FinishConsumer(this));
    }

    private void findView() {
        backButton = (Button) findViewById(R.id.special_video_detail_back);
        titleText = (TextView) findViewById(R.id.special_video_detail_title);
        videoPlayer = (CustomLayoutVideo) findViewById(R.id.special_video_detail_video);
        contentText = (TextView) findViewById(R.id.special_video_detail_content);
        albumRv = (RecyclerView) findViewById(R.id.special_video_detail_rv);
    }

    // 播放视频
    private void playVideo(String url) {
        // The old player is released and the view looked up again before the option builder is
        // applied to it.
        videoPlayer.release();
        videoPlayer = null;
        videoPlayer = (CustomLayoutVideo) findViewById(R.id.special_video_detail_video);
        videoPlayer.setShowSpeed(true);
        initVideo();
        // getGSYVideoOptionBuilder returns a new builder holding videoUrl; the setUrl here
        // replaces that with the requested URL.
        getGSYVideoOptionBuilder()
                .setUrl(url)
                .setVideoTitle(videoTitle)
                .build(videoPlayer);
        // PlayStartRunnable is posted to run 80 ms later, after the builder has been applied.
        videoPlayer.postDelayed(new PlayStartRunnable(this), 80);
    }

    @Override
    protected void afterSetContent() {
        super.afterSetContent();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_video_detail_toolbar)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // videoPresenter must be set before requestAlbumDetail, which calls it.
        videoPresenter = (SpecialVideoContract.VideoPresenter) presenter;
        // Overrides any injected value; a missing extra gives album id 0.
        specialAlbumId = getIntent().getIntExtra("specialAlbumId", 0);
        type = 2;
        findView();
        bindBackClick();
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // currentTitle is still null at this point; the real title is set when the album detail
        // arrives.
        titleText.setText(currentTitle);
        requestAlbumDetail();
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Each call builds a new builder and stores it in optionBuilder, so settings made on an
        // earlier builder do not carry over.
        optionBuilder = new GSYVideoOptionBuilder()
                .setUrl(videoUrl)
                .setVideoTitle(videoTitle)
                .setStartAfterPrepared(true).setCacheWithPlay(true).setIsTouchWiget(true)
                .setRotateViewAuto(false).setLockLand(false).setNeedShowWifiTip(false)
                .setShowFullAnimation(false).setNeedLockFull(false).setSeekRatio(1);
        return optionBuilder;
    }

    @Override
    protected SpecialVideoPresenter createPresenter() {
        return new SpecialVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_video_detail;
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    /**
     * Does nothing, so calls on this activity to change its screen orientation have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    /**
     * 专辑详情回调
     *
     * @param dataBean 专辑详情
     */
    @Override
    public void showAlbumDetail(DataBean dataBean) {
        int seconds = 0;
        List<DataListBean> videolist = dataBean.getDataList();
        // 上次观看进度不为零
        if (dataBean.getHasProgress() != 0) {
            // Both progress strings go through Integer.parseInt, which throws
            // NumberFormatException on anything that is not a whole number. Worked case: with
            // lastSerialsResourceId 42 and seconds 90, the entry with id 42 becomes current and
            // playback is set to seek to 90000 ms.
            int lastId = Integer.parseInt(dataBean.getLastSerialsResourceId());
            // 查找需要跳转的视频
            for (int i = 0; i < videolist.size(); i++) {
                if (lastId == videolist.get(i).getId()) {
                    currentItem = videolist.get(i);
                    currentIndex = i;
                    break;
                }
            }
            seconds = Integer.parseInt(dataBean.getSeconds());
        }
        // 没有上次观看进度
        if (dataBean.getHasProgress() == 0 || null == currentItem) {
            // Reached when there is no progress or the saved id is not in the list; in the second
            // case the saved seconds still apply to the first video.
            currentItem = videolist.get(0);
            currentIndex = 0;
        }
        if (seconds > 0) {
            // The seek position is given in milliseconds.
            videoPlayer.setSeekOnStart(seconds * 1000);
        }
        currentTitle = currentItem.getName();
        // videoUrl is the URL that getGSYVideoOptionBuilder hands to the builder, so it is updated
        // before the player is set up below.
        videoUrl = currentItem.getResourcePath();
        // 视频标题、内容
        titleText.setText(currentTitle);
        contentText.setText(dataBean.getDescription());
        /* 视频播放 */
        initVideoBuilderMode();
        videoPlayer.setShowLanguage(false);
        videoPlayer.setShowSpeed(true);
        videoPlayer.getCurrentPlayer().startPlayLogic();
        // This show type is used outside fullscreen; onEnterFullscreen switches to 0 and
        // onQuitFullscreen sets this value back.
        GSYVideoType.setShowType(-4);
        // 视频列表
        albumAdapter = new SpecialAlbumAdapter(R.layout.item_special_video_detail_rv_layout, videolist);
        albumRv.setAdapter(albumAdapter);
        albumRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // currentIndex is updated so that auto-advance after this video continues from the clicked
        // position.
        albumAdapter.setOnItemClickListener((adapter, view, position) -> {
            DataListBean bean = albumAdapter.getData().get(position);
            currentIndex = position;
            playItem(bean);
        });
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        // Records a completed view (type 2); the next video starts only after the server's reply
        // reaches onRecordResult.
        recordProgress(2, currentItem.getId());
    }

    /**
     * 播放视频列表中的其它视频
     *
     * @param bean 视频信息
     */
    private void playItem(DataListBean bean) {
        // The manager's option model list is reset to an empty list before the new video is set
        // up.
        GSYVideoManager.instance().setOptionModelList(new ArrayList<>());
        currentItem = bean;
        currentTitle = bean.getName();
        titleText.setText(currentTitle);
        playVideo(bean.getResourcePath());
    }

    @Override
    public void onBackPressed() {
        // isFullscreen comes from the base video activity; in fullscreen, back leaves fullscreen
        // instead of closing the page.
        if (isFullscreen) {
            videoPlayer.onBackFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        GSYVideoType.setShowType(0);
        // The second extra argument is cast to the fullscreen GSYVideoPlayer, whose back button is
        // then routed to FullscreenBackListener.
        GSYVideoPlayer player = (GSYVideoPlayer) objects[1];
        player.getBackButton().setOnClickListener(new FullscreenBackListener(this));
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        GSYVideoType.setShowType(-4);
    }

    /**
     * 退出页面时存储
     */
    @Override
    public void finish() {
        // With a video loaded, the first call only sends the exit record and does not close;
        // onRecordResult sets skipRecord and calls finish again, which then reaches super.finish.
        // With no current video the page closes at once.
        if (!skipRecord && null != currentItem) {
            // 存储进度
            recordProgress(1, currentItem.getId());
        } else {
            super.finish();
        }
    }

    /**
     * 记录视频进度
     *
     * @param recordType 记录类型(1-退出页面记录，2-播放完成记录)
     * @param resourceId 上次观看到的资源id
     */
    private void recordProgress(int recordType, int resourceId) {
        this.recordType = recordType;
        // The current position in milliseconds divided by 1000, e.g. 65432 ms gives 65 seconds.
        int seconds = Math.round(videoPlayer.getGSYVideoManager().getCurrentPosition() / 1000);
        Map<String, String> params = new HashMap<>();
        params.put("specialAlbumId", String.valueOf(specialAlbumId));
        params.put("serialsResourceId", String.valueOf(resourceId));
        params.put("type", String.valueOf(type));
        params.put("recordType", String.valueOf(recordType));
        // Only the exit record carries the seconds watched; a completion record sends none.
        if (recordType == 1) {
            params.put("seconds", String.valueOf(seconds));
        }
        // 存储视频进度
        videoPresenter.recordSpecialAlbum(params);
    }

    /**
     * 记录视频进度后回调
     *
     * @param baseData 服务器响应数据
     */
    @Override
    public void onRecordResult(Object baseData) {
        if (recordType == 2) {
            List<DataListBean> list = albumAdapter.getData();
            // Advances and wraps, e.g. in a three-video list index 2 becomes 3, which is reset to
            // 0, so the first video plays next.
            currentIndex += 1;
            if (currentIndex >= list.size()) {
                currentIndex = 0;
            }
            playItem(list.get(currentIndex));
        } else {
            // Any other record type is treated as the exit record; skipRecord must be set before
            // finish, or finish would send another record instead of closing.
            skipRecord = true;
            finish();
        }
    }
}
