/*
 * Declares the interfaces for word audio playback, word exhibition loading and study-record
 * submission, with AudioPlayerPresenter implementing Presenter. ContentView lists the view's own
 * actions, and PlayerView takes player events, exhibition lists, results and errors. Presenter
 * owns the player and the network calls and reports through PlayerCallback or HttpCallback.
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

public class MediaContract {

    public interface ContentView extends Marker {
        void playAudio(Context context, String url);

        void submitStudyRecord(Map<String, String> ext, Context context);

        void stopPlayback();

        void requestWordDetail(Map<String, String> data);
    }

    public interface PlayerView extends BaseView {
        void onPlayerPrepared(IMediaPlayer mediaPlayer);

        void showResult(Object object);

        void onPlayerCompleted(IMediaPlayer mediaPlayer);

        void showExhibitionList(List<DataListBean> data);

        void showError();
    }

    public interface Presenter extends Releasable {
        /**
         * AudioPlayerPresenter starts playback by itself once the source is prepared, so callers
         * do not call start.
         */
        void preparePlayer(Context context, String url, PlayerCallback<String> callback);

        void loadWordExhibition(Map<String, String> data, HttpCallback<List<DataListBean>> callback);

        void releasePlayer(PlayerCallback<String> callback);

        void recordLastStudyChapter(Context context, Map<String, String> data, HttpCallback<Object> callback);
    }
}
