/*
 * Contract for the playback back end that MusicActivity and NotificationReceiver drive;
 * BROADCAST_ACTION names the broadcast whose "permission" extra MusicActivity listens for.
 */
package com.music;

import android.content.Context;

import com.music.bean.MusicListBean;
import com.cybevia.android.lib_common.base.BaseActivity;

import java.util.Map;

/**
 * 播放控制
 */
public interface PlayerController {
    String BROADCAST_ACTION = "music_window_broad_cast";

    void startPlaybackService(Context context);

    void playById(Context context, int nextId);

    void playSongAt(Context context, MusicListBean musicListBean, int position);

    void loadSongList(Map<String, String> requestParams, BaseActivity viewInterface);

    void clearPlayer();
}
