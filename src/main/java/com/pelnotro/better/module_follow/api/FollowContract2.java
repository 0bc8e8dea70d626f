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
 * Share-and-playback contract for the follow screen.
 */
public class FollowContract2 {
  /**
   * Playback and sharing report through the passed callbacks. The model is Releasable.
   */
  public interface FollowModelContract extends Releasable {

        void publishShare(Map<String,String> map, HttpCallback<DataBean> callback);

        void playAudio(Context context,String recordPath, PlayerCallback<String> callback);

        void stopPlayer(PlayerCallback<String> callback);

    }
   /**
    * Callback-free mirror of the model. Outcomes reach FollowView through onShared and the player
    * callbacks.
    */
   public interface FollowPresenterContract extends Marker{

        void publishShare(Map<String,String> map);


        void playAudio(Context context,String recordPath);


        void stopPlayer();

    }

    public  interface FollowView  extends BaseView {

        void onPlayerPrepared(IMediaPlayer iMediaPlayer);

        void onShared(DataBean dataBean);
        void onPlayerCompleted(IMediaPlayer iMediaPlayer);

        void onRecordStarted();

    }

}
