/*
 * Stores the id of the first song in each non-null MusicListBean as SpecialAudioDetailActivity's
 * playingId. AudioItemChildClickListener compares that id with a tapped episode.
 */
package com.pelnotro.better.module_literacy.special.view;

import androidx.lifecycle.Observer;

import com.music.bean.MusicListBean;

class AudioMusicObserver implements Observer<MusicListBean> {

    final SpecialAudioDetailActivity activity;

    AudioMusicObserver(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MusicListBean musicListBean) {
        if (musicListBean != null) {
            activity.playingId = musicListBean.getSongInfos().get(0).getSongId();
        }
    }
}
