// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (not served): the one
// media player the video views share. It plays through IjkExo2MediaPlayer (android MediaPlayer)
// and reports prepared, completion and errors to the view that asked to play.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.List;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private IjkExo2MediaPlayer mediaPlayer;
    private GSYVideoView listener;
    private GSYVideoView lastListener;
    private IPlayerInitSuccessListener playerInitSuccessListener;
    private List<?> optionModelList;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Leaves window full screen if the activity shows it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) return false;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null) return false;
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).onBackFullscreen();
                return true;
            }
        }
        return false;
    }

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) {
        this.playerInitSuccessListener = listener;
    }

    /** Backend options; the android MediaPlayer the stand-in uses takes none. */
    public void setOptionModelList(List<?> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void setListener(GSYVideoView listener) {
        this.listener = listener;
    }

    public GSYVideoView lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYVideoView lastListener) {
        this.lastListener = lastListener;
    }

    public void prepare(Context context, String url, float speed, GSYVideoView view) {
        GSYVideoView previous = listener;
        releaseMediaPlayer();
        if (previous != null && previous != view) {
            previous.onCompletion();
        }
        listener = view;
        IjkExo2MediaPlayer player = new IjkExo2MediaPlayer(context);
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer && listener != null) {
                if (speed != 1f) setSpeed(speed);
                listener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer && listener != null) listener.onAutoCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer && listener != null) listener.onError(what, extra);
            return true;
        });
        if (playerInitSuccessListener != null) {
            playerInitSuccessListener.onPlayerInitSuccess(player, new GSYModel(url, speed));
        }
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            view.onError(-1, 0);
        }
    }

    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) mediaPlayer.seekTo(position);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setSpeed(float speed) {
        if (mediaPlayer == null) return;
        try {
            mediaPlayer.setSpeed(speed, 1f);
        } catch (RuntimeException e) {
            // a player not yet prepared takes no speed; it is set again once prepared
        }
    }

    public long getCurrentPosition() {
        try {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
    }
}
