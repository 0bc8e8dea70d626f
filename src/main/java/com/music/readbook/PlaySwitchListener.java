/*
 * Player event listener that ReadBookService registers under the tag "servicePlay" to advance to
 * the next chapter by itself. When the stage string is "IDEA" and the last song of the chapter
 * held in MusicInfoLiveData is playing, it uploads the finished chapter name and asks the service
 * to play the id that PlaylistConverter.getNextId returns. This happens only in play mode 100, the
 * default when nothing is stored, and only while connected; offline it shows a toast instead.
 */
package com.music.readbook;

import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.playback.PlaybackStage;
import com.music.bean.MusicListBean;
import com.music.datalives.MusicInfoLiveData;
import com.cybevia.android.lib_common.app.ActivityStack;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class PlaySwitchListener implements com.lzx.starrysky.OnPlayerEventListener {
   final ReadBookService service;

    PlaySwitchListener(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void onPlaybackStageChange(@NotNull PlaybackStage stage) {
        String eventName = stage.getStage();
        if (eventName.equals("IDEA")) {
            MusicListBean musicListBean = MusicInfoLiveData.getInstance().getValue();
            List<SongInfo> songInfos = musicListBean.getSongInfos();
            if (service.spHelper == null) {
                service.spHelper = new SharedPreferencesHelper(service, "music_sp");
            }

            String songListName = musicListBean.getSongListName();
            int playMode = service.spHelper.getInt("play_mode", 100);
            if (songInfos != null) {
                // getCurrentIndex reads the player's own list while the size comes from the bean;
                // the two agree when playSongAt loaded that list. With 4 songs, only index 3
                // triggers the advance.
                if (PlaylistConverter.getInstance(service).getCurrentIndex() == songInfos.size() - 1) {
                    if (playMode == 100) {
                        //自动开始下一集
                        if (NetworkUtils.isConnected()) {
                            service.uploadBehavior(songListName);
                            service.playById(service.context, PlaylistConverter.getInstance(service).getNextId(musicListBean.getSongListId()));
                        } else {
                            ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "当前网络不太好哦");
                        }
                    }
                }
            }
        }

    }
}
