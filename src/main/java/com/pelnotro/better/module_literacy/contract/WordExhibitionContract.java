/*
 * Declares the interfaces for playing a word's read-aloud audio and loading its exhibition list,
 * with ReadAloudPresenter implementing Presenter. View2 names the view's play, stop and detail
 * requests. PlayerView receives prepared and completed players, the list or an error, and
 * Presenter prepares and releases the player and fetches the list.
 */
package com.pelnotro.better.module_literacy.contract;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class WordExhibitionContract {

    public interface View2 extends Marker {
        void playAudio(Context context, String url);

        void stopAudio();

        void getWordDetail(Map<String, String> data);
    }

    public interface PlayerView extends BaseView {
        void onPlayerPrepared(IMediaPlayer mediaPlayer);

        void onPlayerCompleted(IMediaPlayer mediaPlayer);

        void showExhibitionList(List<DataListBean> data);

        void showError();
    }

    public interface Presenter extends Releasable {
        void preparePlayer(Context context, String url, PlayerCallback<String> callback);

        void loadWordExhibition(Map<String, String> data, HttpCallback<List<DataListBean>> callback);

        /**
         * Pairs with preparePlayer; ReadAloudPresenter does nothing here when no player is held.
         */
        void releasePlayer(PlayerCallback<String> callback);
    }
}
