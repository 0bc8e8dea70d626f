/*
 * Contract for moving between song lists by id and converting DataBean results; MusicActivity
 * compares getPreviousId and getNextId with the list ends to disable buttons.
 */
package com.music;

import com.music.bean.MusicListBean;
import com.cybevia.android.lib_common.bean.DataBean;

import java.util.List;

/**
 * 播放列表导航员，用来寻找上一个或者下一个播放的歌曲
 */
public interface PlaylistNavigator {
    int getNextId(int currentSongListId);

    int getPreviousId(int currentSongListId);

    MusicListBean findBySongListId(List<MusicListBean> songList, int currentSongListId);

    int getCurrentIndex();

    MusicListBean toMusicBean(DataBean data);
    List<MusicListBean> toMusicList(DataBean data);
}
