/*
 * Ties a GSY video player to the activity lifecycle and implements VideoAllCallBack for it.
 * Subclasses supply the player, the option builder and the rotation choices, and must call
 * initVideoBuilderMode once the player exists. That call creates orientationUtils, hooks the
 * fullscreen button and builds the options with this activity as callback. isPrepared and
 * isPaused, set from onPrepared, onPause, onResume and onPlayError, gate configuration handling,
 * resume and release.
 */
package com.pelnotro.better.lib_middle_video.weight;

import android.content.res.Configuration;
import android.os.Bundle;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Presenter;
import com.cybevia.android.lib_common.dialog.CustomRemindDialog;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;

public abstract class BaseVideoActivity<V extends BaseView, P extends Presenter<V>> extends BaseActivity implements VideoAllCallBack {

    /**
     * Created disabled by initVideo; onPrepared later sets whether it follows device rotation.
     */
    protected OrientationUtils orientationUtils;
    /**
     * Set only in onPrepared; onConfigurationChanged and onDestroy touch the player only once it
     * is true.
     */
    protected boolean isPrepared;
    /**
     * Set by onPause or by a play error without network; onResume acts only while it is true and
     * then clears it.
     */
    protected boolean isPaused;
    private SharedPreferencesHelper helper;
    public boolean isFullscreen;

    /**
     * onPrepared enables orientation following only when this returns true and isAutoFullWithSize
     * returns false.
     */
    public abstract boolean getDetailOrientationRotateAuto();

    public abstract void clickForFullScreen();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract GSYBaseVideoPlayer getGSYVideoPlayer();

    public boolean hideActionBarWhenFull() {
        return true;
    }

    public boolean hideStatusBarWhenFull() {
        return true;
    }

    public boolean isAutoFullWithSize() {
        return false;
    }

    /**
     * getGSYVideoPlayer must already return the player, since OrientationUtils and the fullscreen
     * button handler are bound to it.
     */
    public void initVideo() {
        GSYVideoManager.instance().setPlayerInitSuccessListener(new PlayerInitListener(this));

        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        orientationUtils.setEnable(false);


        // A layout without a fullscreen button returns null, and then no click listener is
        // attached.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new FullScreenClickListener(this));
        }

    }

    /**
     * initVideo runs first so orientationUtils exists before onPrepared can fire; the builder then
     * gets the wifi tip off and this activity as callback before build applies it.
     */
    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder()
                .setNeedShowWifiTip(false)
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onBackPressed() {
        // Rotates back to portrait first; if the manager was showing window fullscreen it only
        // leaves that, otherwise normal back handling runs.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Configuration changes reach the player only while it is prepared and not paused.
        if (isPrepared && !isPaused) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils,
                    hideActionBarWhenFull(),
                    hideStatusBarWhenFull());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The player is released only after it was prepared; the orientation listener is freed in
        // any case, before the base teardown.
        if (isPrepared && getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        isFullscreen = true;
    }

    @Override
    public void onEnterSmallWidget(String s, Object... objects) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also marks orientation handling paused; isPaused lets onResume undo both.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPaused = true;

    }

    /**
     * objects[1] is the error kind from CustomLayoutVideo.onError, which passes the title, then
     * noNetwork, netChange or error. While connected, only error shows the failure dialog and
     * finishes the activity; the other kinds do nothing. Offline, a network dialog appears and
     * playback pauses as in onPause, so onResume resumes it.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        Logger.log("error", "url:" + url);
        if (NetworkUtils.isConnected()) {
            // String.valueOf turns a null entry into the text null, which fails the equals check.
            if (!com.vise.utils.assist.Check.isEmpty(String.valueOf(objects[1])) && String.valueOf(objects[1]).equals("error")) {
                new CustomRemindDialog.Builder(context)
                        .setMessageVisible(true)
                        .setMessage("视频加载失败")
                        .setImageVisible(false)
                        .build()
                        .show();
                finish();
            }
        } else {
            new CustomRemindDialog.Builder(context)
                    .setMessageVisible(true)
                    .setMessage("网络不太好哦")
                    .setImageVisible(false)
                    .build()
                    .show();
            //停止播放
            getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
            if (orientationUtils != null) {
                orientationUtils.setIsPause(true);
            }
            isPaused = true;
        }

    }

    /**
     * Throws if neither init method ran. Example: getDetailOrientationRotateAuto true with
     * isAutoFullWithSize false enables orientation following; TestVideoActivity returns false, so
     * it stays disabled.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils == null)
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        //设置旋转
        orientationUtils.setEnable(getDetailOrientationRotateAuto() && !isAutoFullWithSize());
        isPrepared = true;
        //开始播放了才能旋转和全屏
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        isFullscreen = false;
    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips resume unless something paused playback, so the first onResume after creation does
        // not call onVideoResume.
        if (!isPaused) {
            return;
        }
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPaused = false;
    }

    @Override
    public void onStartPrepared(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    /**
     * 播放全屏
     */
    public void showFull() {
        // A rotation is requested only when getIsLand is not 1; the player then opens window
        // fullscreen with the two hide flags.
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }

        //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
        getGSYVideoPlayer().startWindowFullscreen(this, hideActionBarWhenFull(), hideStatusBarWhenFull());
    }


}
