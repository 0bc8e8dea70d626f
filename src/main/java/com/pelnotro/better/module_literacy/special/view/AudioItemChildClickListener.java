/*
 * Handles taps on child views of an episode row in SpecialAudioDetailActivity. It reuses the
 * activity's shared intent, aimed at MusicActivity with type 2 and the album id. On the episode
 * marked as playing, the controller view pauses playback and any other child opens the player. On
 * any other episode it rebuilds the playlist or resumes, then opens the player. The activity's
 * playingId, set by AudioMusicObserver, decides between rebuild and resume.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzx.starrysky.StarrySky;
import com.music.MusicActivity;
import com.music.datalives.MusicInfoLiveData;
import com.music.special.SpecialPlaylistConverter;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.module_literacy.R;

class AudioItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final SpecialAudioDetailActivity activity;

    AudioItemChildClickListener(SpecialAudioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DataListBean bean = activity.audioAdapter.getData().get(position);
        // The extras are set before the branch, so each startActivity below carries them.
        activity.intent.setClass(activity, MusicActivity.class);
        activity.intent.putExtra("type", 2);
        activity.intent.putExtra("specialAlbumId", activity.specialAlbumId);
        if (bean.isPlaying()) {
            if (view.getId() == R.id.item_special_audio_controller) {
                StarrySky.with().pauseMusic();
            } else {
                activity.startActivity(activity.intent);
            }
        } else {
            // 点击的不是当前曲目时重新设置播放列表，否则继续播放
            if (StringUtils.isEmpty(activity.playingId)
                    || !activity.playingId.equals(String.valueOf(bean.getId()))) {
                // Example: with playingId "12" and a tapped id of 15, the ids differ, so the list
                // is cleared and rebuilt from musicList. A tapped id of 12 resumes instead.
                StarrySky.with().clearPlayList();
                // The tapped episode's list is picked from musicList by its id; the player
                // screen starts from it.
                MusicInfoLiveData.getInstance().postValue(SpecialPlaylistConverter.withContext(activity).findBySongListId(activity.musicList, bean.getId()));
            } else {
                StarrySky.with().restoreMusic();
            }
            activity.startActivity(activity.intent);
        }
    }
}
