/*
 * Reacts to StarrySky stage changes. When the stage string equals "IDEA", the current song is the
 * last one in its list and the stored "play_mode" equals 100, the listener moves on to the next
 * song list and reports a completed play for the album. Offline, it only shows a toast.
 */
package com.music.special;

import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.playback.PlaybackStage;
import com.music.bean.MusicListBean;
import com.music.datalives.MusicInfoLiveData;
import com.cybevia.android.lib_common.app.ActivityStack;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class SpecialPlaybackListener implements OnPlayerEventListener {
  final SpecialMusicService service;

  SpecialPlaybackListener(SpecialMusicService service) {
    this.service = service;
  }

  @Override
  public void onPlaybackStageChange(@NotNull PlaybackStage event) {
    if (event.getStage().equals("IDEA")) {//歌曲播放完成
      MusicListBean musicListBean = MusicInfoLiveData.getInstance().getValue();
      List<SongInfo> songInfos = musicListBean.getSongInfos();
      // Builds a new preferences helper on every matching event and overwrites the service's field
      // with it.
      service.musicPrefs = new SharedPreferencesHelper(service, "music_sp");
      // The index comes from the now-playing song id; with one-song lists from the converter, the
      // last index is 0.
      if (songInfos != null && SpecialPlaylistConverter.withContext(service).getCurrentIndex() == songInfos.size() - 1
              && service.musicPrefs.getInt("play_mode", 100) == 100) {//最后一首 && 列表循环
        if (NetworkUtils.isConnected()) {
          int nextId = SpecialPlaylistConverter.withContext(service).getNextId(musicListBean.getSongListId());//获取列表循环的下一首
          // Passes the service context set in onStartCommand. getNextId can return -1 when the
          // list is empty, and that id matches no list unless one actually carries it.
          service.playById(service.context, nextId);
          // The album id is the "specialAlbumId" head-data entry that SpecialPlaylistConverter
          // puts on every song.
          service.addAlbumPlayCount((String) songInfos.get(0).getHeadData().get("specialAlbumId"));//当前播放完成 代表完整播放数+1
        } else {
          ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "当前网络不太好哦");
        }
      }
    }
  }
}
