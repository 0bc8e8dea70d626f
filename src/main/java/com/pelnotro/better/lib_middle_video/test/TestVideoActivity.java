/*
 * Test screen for CustomLayoutVideo. initData finds the player and lets BaseVideoActivity attach
 * orientation handling and callbacks through initVideoBuilderMode. It then enables the language
 * and speed buttons, starts playback and installs a LanguageSwitchListener that swaps between the
 * two source fields. Rotation stays off, so the base class never enables orientation following.
 */
package com.pelnotro.better.lib_middle_video.test;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.pelnotro.better.lib_middle_video.R;
import com.pelnotro.better.lib_middle_video.weight.BaseVideoActivity;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;

/**
 * The router can open this screen by this path string.
 */
@Route(path="/middle_video/TestVideoActivity")
public class TestVideoActivity extends BaseVideoActivity {

    /**
     * LanguageSwitchListener reads both fields; the option builder starts on chineseUrl.
     */
    String chineseUrl = "https://picflow.koolearn.com/zidian/mp3/man/man4.mp3";
    String englishUrl = "http://files.example/mp4/1572517188851.mp4";

    private CustomLayoutVideo videoPlayer;
    private long savedPosition;
    private GSYVideoOptionBuilder optionBuilder;

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Called by initVideoBuilderMode, which adds this activity as callback and builds the
        // result into videoPlayer; each call replaces optionBuilder with a fresh builder.
        optionBuilder = new GSYVideoOptionBuilder()
                .setUrl(chineseUrl)
                .setStartAfterPrepared(true)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)  //播放中，单击、双击和触摸屏幕，是否显示控件
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedShowWifiTip(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setSeekRatio(1);
        return optionBuilder;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        // Null until initData assigns it, so initVideoBuilderMode must come after the lookup.
        return videoPlayer;
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        videoPlayer = findViewById(R.id.video);
        initVideoBuilderMode();
        videoPlayer.setShowLanguage(true);
        videoPlayer.setShowSpeed(true);
        videoPlayer.getCurrentPlayer().startPlayLogic();
        // The listener gets the current player, so its language switch calls setUpAndPlay on that
        // view.
        CustomLayoutVideo layoutVideo = ((CustomLayoutVideo) videoPlayer.getCurrentPlayer());
        layoutVideo.setVideoClickListener(new LanguageSwitchListener(this, layoutVideo));
    }

    @Override
    protected void afterSetContent() {
    }


}
