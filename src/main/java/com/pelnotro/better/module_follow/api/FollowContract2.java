package com.pelnotro.better.module_follow.api;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Score-report-and-playback contract for the transcript screen.
 */
public class FollowContract2 {
  /**
   * The report and playback report through the passed callbacks. The model is Releasable.
   */
  public interface FollowModelContract extends Releasable {

        void getScore(Map<String,String> params, HttpCallback<DataBean> callback);

        void playAudio(Context context,String path, PlayerCallback<String> callback);

        void stopAudio(PlayerCallback<String> callback);

    }
   /**
    * Callback-free mirror of the model. Outcomes reach FollowView through onScoreSuccess and the
    * player callbacks.
    */
   public interface FollowPresenterContract extends Marker{

        void getScore(Map<String,String> params);

        void playAudio(Context context,String path);

        void stopAudio();

    }

    public  interface FollowView  extends BaseView {

        void onScoreSuccess(DataBean dataBean);

        void onPlayerPrepared(IMediaPlayer iMediaPlayer);

        void onPlayerCompletion(IMediaPlayer iMediaPlayer);

        void onPlayerReleased();

    }

}
