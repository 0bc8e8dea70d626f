/*
 * Copies each AllMusicLiveData update into MusicActivity.songList, which PlayStateObserver passes
 * to findBySongListId when rebinding.
 */
package com.music;

import androidx.lifecycle.Observer;

import com.music.bean.MusicListBean;

import java.util.List;

class PlaylistObserver implements Observer<List<MusicListBean>> {
    final MusicActivity activity;

    PlaylistObserver(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<MusicListBean> musicListBeans) {
        activity.songList = musicListBeans;
    }
}
