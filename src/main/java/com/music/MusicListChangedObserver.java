package com.music;

import androidx.lifecycle.Observer;

import com.music.bean.MusicListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.lib_middle_audio.R;

class MusicListChangedObserver implements Observer<MusicListBean> {
    final MusicActivity activity;

    MusicListChangedObserver(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MusicListBean songInfoList) {
        // Reset to -1 for every new bean.
        activity.lastDubIndex = -1;
        // With a non-empty getPlayList(), playback is not restarted and only the timer, play icon and info
        // are refreshed. Otherwise playback starts before the info is bound.
        if (!StringUtils.isEmpty(com.lzx.starrysky.StarrySky.with().getPlayList())) {
            activity.timerManager.startTimer();
            activity.playButton.setImageDrawable(activity.getResources().getDrawable(com.lzx.starrysky.StarrySky.with().isPlaying() ? R.drawable.video_pause_btn_img : R.drawable.selector_audio_play));
            activity.bindSongInfo(songInfoList);
        } else {
            activity.startPlayback(songInfoList);
            activity.bindSongInfo(songInfoList);
        }

    }
}
