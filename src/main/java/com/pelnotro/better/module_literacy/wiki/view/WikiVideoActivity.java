/*
 * Plays a single wiki video full screen, using the URL, cover image and title that
 * WikiListActivity passes as Intent extras. initData reads the extras, binds the player view and
 * starts playback. getGSYVideoOptionBuilder turns the stored extras into player options, and the
 * full-screen control closes the activity.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.lib_middle_video.weight.BaseVideoActivity;
import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;
import com.pelnotro.better.module_literacy.R;

public class WikiVideoActivity extends BaseVideoActivity {
    private String videoPath;
    private String coverUrl;
    private String videoName;
    private CustomLayoutVideo videoView;
    private GSYVideoOptionBuilder optionBuilder;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The extras are stored in fields first, because getGSYVideoOptionBuilder reads videoPath,
        // coverUrl and videoName from them.
        videoPath = getIntent().getStringExtra("wikiVideoPath");
        coverUrl = getIntent().getStringExtra("wikiVideoCover");
        videoName = getIntent().getStringExtra("wikiVideoName");
        videoView = findViewById(R.id.wiki_video_view);
        initVideoBuilderMode();
        showFull();
        // Hides the language choice and shows the speed choice before playback begins.
        videoView.setShowLanguage(false);
        videoView.setShowSpeed(true);
        videoView.getCurrentPlayer().startPlayLogic();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_video;
    }

    /**
     * The player needs no requests, so there is no presenter.
     */
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoView;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Each call creates a fresh thumbnail ImageView, with the cover loaded into it by
        // GlideHelper, and a new builder stored in optionBuilder.
        ImageView imageView = new ImageView(this);
        GlideHelper.loadImage(coverUrl, imageView);
        optionBuilder = new GSYVideoOptionBuilder();
        // Playback starts once the video is prepared and caches while it plays. Auto-rotation,
        // landscape lock, the Wi-Fi tip, the full-screen animation and the full-screen lock are
        // all off.
        optionBuilder.setUrl(videoPath)
                .setThumbImageView(imageView)
                .setVideoTitle(videoName)
                .setStartAfterPrepared(true)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedShowWifiTip(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setSeekRatio(1);
        return optionBuilder;
    }

    @Override
    public void clickForFullScreen() {
        finish();
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }
}
