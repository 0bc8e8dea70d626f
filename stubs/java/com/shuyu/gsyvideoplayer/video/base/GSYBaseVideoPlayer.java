// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (not
// served): window full screen. Full screen is a second view of the same class laid over the
// activity's content that takes over the shared player; leaving it hands the player back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    private GSYBaseVideoPlayer fullPlayer;
    private GSYBaseVideoPlayer smallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mFullscreenButton != null) {
            int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) mFullscreenButton.setImageResource(res);
        }
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The view playing now: the full screen one while it is shown. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullPlayer != null || !(context instanceof Activity)) {
            return fullPlayer;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        player.smallPlayer = this;
        player.mOriginUrl = mOriginUrl;
        player.mUrl = mUrl;
        player.mTitle = mTitle;
        player.mCache = mCache;
        player.mSpeed = mSpeed;
        player.mNeedLockFull = mNeedLockFull;
        player.mVideoAllCallBack = mVideoAllCallBack;
        if (player.mTitleTextView != null) player.mTitleTextView.setText(mTitle);
        View.OnClickListener back = v -> onBackFullscreen();
        if (player.mBackButton != null) player.mBackButton.setOnClickListener(back);
        if (player.mFullscreenButton != null) player.mFullscreenButton.setOnClickListener(back);
        content.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = player;
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(player);
        }
        player.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
        }
        return player;
    }

    /** Leaves window full screen; on the full screen view it acts for the view it came from. */
    public void onBackFullscreen() {
        if (smallPlayer != null) {
            smallPlayer.onBackFullscreen();
            return;
        }
        GSYBaseVideoPlayer player = fullPlayer;
        if (player == null) return;
        mSpeed = player.mSpeed;
        player.cancelDismissControlViewTimer();
        if (getGSYVideoManager().listener() == player) {
            getGSYVideoManager().setListener(this);
            getGSYVideoManager().setLastListener(null);
        }
        clearFullscreenLayout();
        fullPlayer = null;
        setStateAndUi(player.mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Takes the full screen view off the activity's content. */
    protected void clearFullscreenLayout() {
        if (fullPlayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) fullPlayer.getParent()).removeView(fullPlayer);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullPlayer != null) {
            onBackFullscreen();
        }
    }
}
