/*
 * Extends StandardGSYVideoPlayer with language and speed buttons, a resized start image, its own
 * tap toggling and error routing. fullscreenPlayer names the view that the setters and
 * setUpAndPlay act on. That is this instance after init and after clearFullscreenLayout, and the
 * window copy after startWindowFullscreen, which copies the showLanguage and showSpeed choices
 * onto it. Button taps open the speed or language popup at the current selection, and onError
 * sorts failures into noNetwork, netChange or error for the video callback.
 */
package com.pelnotro.better.lib_middle_video.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.cybevia.android.lib_common.widget.button.GradientView;
import com.pelnotro.better.lib_middle_video.R;
import com.pelnotro.better.lib_middle_video.enums.SpeedEnum;
import com.pelnotro.better.lib_middle_video.listener.VideoClickListener;
import com.pelnotro.better.lib_middle_video.popup.ChangeLanguagePopuWindow;
import com.pelnotro.better.lib_middle_video.popup.ChangeSpeedPopuWindow;

public class CustomLayoutVideo extends StandardGSYVideoPlayer {

    /**
     * Hidden in init; setShowLanguage makes it visible only on a fullscreen player.
     */
    GradientView languageButton;
    /**
     * Hidden in init; setShowSpeed and onPrepared show it only on a fullscreen player, and
     * onPrepared resets its text to the label for speed 1f.
     */
    public GradientView speedButton;
    private ImageView playButton;
    /**
     * Both popups are rebuilt on every button click with the current selection; these fields only
     * keep the latest one.
     */
    private ChangeSpeedPopuWindow speedPopup;
    private ChangeLanguagePopuWindow languagePopup;
    //当前操作的播放器，进入全屏后为全屏播放器
    CustomLayoutVideo fullscreenPlayer;
    /**
     * Stored on the instance the setter is called on, so startWindowFullscreen can copy it onto
     * the new fullscreen player.
     */
    private boolean showLanguage;
    private boolean showSpeed = true;
    private ImageView startImage;
    private VideoClickListener clickListener;
    /**
     * Set by onError and cleared by onPrepared; onClick checks it on start taps.
     */
    private boolean hasError;
    //当前语言，1为中文
    int languageIndex = 1;

    public CustomLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomLayoutVideo(Context context) {
        super(context);
    }

    public CustomLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.video_full_icon;

    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_layout_video;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.video_back_full_icon;
    }

    public VideoClickListener getVideoClickListener() {
        return clickListener;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        languageButton = findViewById(R.id.custom_video_language);
        playButton = findViewById(R.id.player_btn);
        startImage = findViewById(R.id.start);
        speedButton = findViewById(R.id.custom_video_speed);
        languageButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        // Language and speed appear later through the setters or onPrepared; back and title stay
        // hidden inline, and startWindowFullscreen shows the title on the fullscreen copy.
        playButton.setVisibility(GONE);
        languageButton.setVisibility(INVISIBLE);
        speedButton.setVisibility(INVISIBLE);
        mBackButton.setVisibility(INVISIBLE);
        mTitleTextView.setVisibility(INVISIBLE);

        BitmapDrawable drawable = createScaledDrawable(context, R.drawable.video_progress_dot);
        mProgressBar.setThumb(drawable);

        // The start image is forced square at dp_190 inline; startWindowFullscreen uses dp_332 for
        // the fullscreen copy.
        ViewGroup.LayoutParams layoutParams = startImage.getLayoutParams();
        int dimension = getResources().getDimensionPixelOffset(R.dimen.dp_190);
        layoutParams.height = layoutParams.width = dimension;
        startImage.setLayoutParams(layoutParams);


        // Until a fullscreen window exists, the setters and setUpAndPlay act on this instance.
        fullscreenPlayer = this;
    }

    @Override
    public void onAutoCompletion() {
        // In order: detach from the manager when inline, drop audio focus, clear keep-screen-on,
        // release the network state, and report onAutoComplete only while this view is the current
        // media listener. Then mark the state complete and refresh the start image.
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null);
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        releaseNetWorkState();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        mCurrentState = GSYVideoView.CURRENT_STATE_AUTO_COMPLETE;
        updateStartImage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // After the base click handling, a start tap while playing with a pending error goes to
        // netWorkErrorLogic.
        if (v.getId() == R.id.start && mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING && hasError) {
            netWorkErrorLogic();
        } else if (v.getId() == R.id.custom_video_speed) {
            // The current speed is mapped to its popup index so the popup opens with it selected.
            int index = SpeedEnum.getEnum(mSpeed).getSpeedId();
            speedPopup = new ChangeSpeedPopuWindow.Builder(mContext)
                    .setOnSelectListener(new SpeedSelectListener(this))
                    .setSelectedIndex(index)
                    .build();
            speedPopup.show(speedButton);

            cancelDismissControlViewTimer();
        } else if (v.getId() == R.id.custom_video_language) {
            // The language popup opens on languageIndex, which starts at 1 for Chinese.
            languagePopup = new ChangeLanguagePopuWindow.Builder(mContext)
                    .setOnSelectListener(new LanguageSelectListener(this))
                    .setSelectedIndex(languageIndex)
                    .build();
            languagePopup.show(languageButton);
            cancelDismissControlViewTimer();
        }
    }

    @Override
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // In the preparing, playing, paused and buffering states a tap hides a visible bottom bar
        // or shows a hidden one with the matching changeUi method.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }


        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                // In the complete state a tap can only show the bar, never hide it.
                if (mBottomContainer.getVisibility() != VISIBLE) {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    /**
     * Checks run in order. Offline, the view pauses and reports noNetwork. Otherwise a pending
     * network change is cleared, netWorkErrorLogic runs and netChange is reported. Otherwise any
     * code other than 38 and -38 sets the error state, deletes the cache file and reports error.
     * Example: what 1, connected, with no network change, reports error, so BaseVideoActivity
     * finishes the activity.
     */
    @Override
    public void onError(int what, int extra) {
        hasError = true;
        if (!NetworkUtils.isConnected(mContext)) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, "noNetwork", this);
            }
        } else {
            if (mNetChanged) {
                mNetChanged = false;
                netWorkErrorLogic();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, "netChange", this);
                }
            } else {
                if (what != 38 && what != -38) {
                    setStateAndUi(CURRENT_STATE_ERROR);
                    deleteCacheFileWhenError();
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, "error", this);
                    }
                }
            }
        }
    }

    @Override
    public void onPrepared() {
        // After the base prepare the error flag clears; with showSpeed on, the target player's
        // label and the current player's rate go back to speed 1f, and a failing setSpeedPlaying
        // is only printed.
        super.onPrepared();
        hasError = false;
        if (showSpeed) {
            if (isIfCurrentIsFullscreen()) {
                fullscreenPlayer.speedButton.setVisibility(VISIBLE);
            }
            SpeedEnum speedEnum = SpeedEnum.getEnum(1f);
            if (speedEnum != null) {
                fullscreenPlayer.speedButton.setText(speedEnum.getSpeedStr());
                try {
                    if (getCurrentPlayer() != null) {
                        getCurrentPlayer().setSpeedPlaying(1f, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            fullscreenPlayer.speedButton.setVisibility(GONE);
        }
    }

    /**
     * The flag stays on this instance while the button change goes to fullscreenPlayer; called
     * inline, show true still sets GONE because the inline player is not fullscreen.
     */
    public void setShowLanguage(boolean show) {
        this.showLanguage = show;
        if (show && fullscreenPlayer.isIfCurrentIsFullscreen()) {
            fullscreenPlayer.languageButton.setVisibility(VISIBLE);
        } else {
            fullscreenPlayer.languageButton.setVisibility(GONE);
        }
    }


    public void setShowSpeed(boolean show) {
        this.showSpeed = show;
        if (show && fullscreenPlayer.isIfCurrentIsFullscreen()) {
            fullscreenPlayer.speedButton.setVisibility(VISIBLE);
        } else {
            fullscreenPlayer.speedButton.setVisibility(GONE);
        }
    }


    /**
     * Needs url then title; fewer than two strings throws ArrayIndexOutOfBoundsException. The
     * source is set up with caching on and started on fullscreenPlayer's current player, so a
     * switch made in fullscreen plays there.
     */
    public void setUpAndPlay(String... strings) {
        String url = strings[0];
        String title = strings[1];
        fullscreenPlayer.getCurrentPlayer().setUp(url, true, title);
        fullscreenPlayer.getCurrentPlayer().startPlayLogic();
    }

    public void setVideoClickListener(VideoClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void startButtonLogic() {
        super.startButtonLogic();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base call creates the fullscreen copy, which is adopted as fullscreenPlayer; because
        // it is fullscreen, copying showLanguage and showSpeed onto it can make both buttons
        // visible. Its title is shown, its fullscreen button hidden and its start image enlarged.
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        fullscreenPlayer = ((CustomLayoutVideo) player);
        fullscreenPlayer.setShowLanguage(showLanguage);
        fullscreenPlayer.setShowSpeed(showSpeed);
        fullscreenPlayer.mTitleTextView.setVisibility(VISIBLE);
        fullscreenPlayer.getFullscreenButton().setVisibility(GONE);
        ViewGroup.LayoutParams layoutParams = fullscreenPlayer.startImage.getLayoutParams();
        int dimension = getResources().getDimensionPixelOffset(R.dimen.dp_332);
        layoutParams.height = layoutParams.width = dimension;
        fullscreenPlayer.startImage.setLayoutParams(layoutParams);

        return player;
    }

    @Override
    protected void clearFullscreenLayout() {
        super.clearFullscreenLayout();
        // After leaving window fullscreen, setters act on this instance again.
        fullscreenPlayer = this;
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        // Only the playing state shows the pause image; every other state shows the start image.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startImage.setImageResource(R.drawable.video_pause_btn_img);
        } else if (mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startImage.setImageResource(R.drawable.video_start_btn_img);
        } else {
            startImage.setImageResource(R.drawable.video_start_btn_img);
        }
    }

    /**
     * Copies the decoded resource at its own size with filtering into a drawable; a bitmap with no
     * density gets the display metrics so it draws at screen density.
     */
    public BitmapDrawable createScaledDrawable(Context context,int id) {
        Resources res = context.getResources();
        Bitmap source = BitmapFactory.decodeResource(res, id);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                source, source.getWidth(), source.getHeight(), true);
        BitmapDrawable drawable = new BitmapDrawable(scaledBitmap);
        // 显式地设置Bitmap的密度
        if (drawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
            DisplayMetrics displayMetrics = res.getDisplayMetrics();
            drawable.setTargetDensity(displayMetrics);
        }
        return drawable;
    }


}
