/*
 * Turns server DataBean entries into MusicListBean song lists that StarrySky can play, and steps
 * through the shared list held in AllMusicLiveData. Each list entry wraps exactly one SongInfo
 * whose head data carries the album id. The previous and next lookups wrap around the ends, and an
 * empty shared list returns -1 after a toast.
 */
package com.music.special;

import android.content.Context;

import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.music.PlaylistNavigator;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.cybevia.android.lib_common.app.ActivityStack;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialPlaylistConverter implements PlaylistNavigator {
    /**
     * Created eagerly. withContext writes its argument into the static field on every call and
     * returns this one shared instance.
     */
    private static SpecialPlaylistConverter instance = new SpecialPlaylistConverter();
    private static Context context;

    public static SpecialPlaylistConverter withContext(Context context) {
        instance.context = context;
        return instance;
    }


    /**
     * Builds a one-song list from the entry at index. The list reuses the entry's id, name and
     * cover, and unlike toMusicList it also sets hasRecord to 1, recordId and seconds.
     */
    public MusicListBean toMusicListBean(DataBean bean, int index) {
        DataListBean listBean = (DataListBean) bean.getDataList().get(index);
        List<SongInfo> songInfos = new ArrayList<>();
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(listBean.getId() + "");
        songInfo.setSongUrl(listBean.getResourcePath());
        songInfo.setSongCover(listBean.getPhotoPath());
        songInfo.setSongName(listBean.getName());
        // Duration is set only when fileLength is non-empty; a non-numeric value makes
        // Long.parseLong throw NumberFormatException to the caller.
        if (!StringUtils.isEmpty(listBean.getFileLength())) {
            songInfo.setDuration(Long.parseLong(listBean.getFileLength()));
        }
        songInfo.setArtist("");
        songInfo.setObjectValue(new ArrayList<>());
        HashMap<String, String> sourceInfo = new HashMap<>();
        // Every song takes the album id from the outer DataBean, not from its own entry.
        sourceInfo.put("specialAlbumId", String.valueOf(bean.getSpecialAlbumId()));//专辑id
        songInfo.setHeadData(sourceInfo);
        songInfos.add(songInfo);

        MusicListBean musicListBean = new MusicListBean();
        musicListBean.setSongListName(listBean.getName());
        musicListBean.setSongListId(listBean.getId());
        musicListBean.setSongListCover(listBean.getPhotoPath());
        musicListBean.setSongInfos(songInfos);

        musicListBean.setHasRecord(1);
        musicListBean.setRecordId(listBean.getId());
        musicListBean.setSeconds(listBean.getSeconds());


        // Same type value as toMusicList uses.
        musicListBean.setType(2);
        return musicListBean;
    }

    @Override
    public int getCurrentIndex() {
        String id = StarrySky.with().getNowPlayingSongId();
        List<SongInfo> songInfoList = StarrySky.with().getPlayList();
        int index = 0;
        for (int i = 0; i < songInfoList.size(); i++) {
            String songId = songInfoList.get(i).getSongId();
            if (id.equals(songId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public MusicListBean toMusicBean(DataBean data) {
        // Always converts the first entry of the data list.
        return toMusicListBean(data, 0);
    }

    @Override
    public MusicListBean findBySongListId(List<MusicListBean> musicListBeans, int songListId) {
        for (int i = 0; i < musicListBeans.size(); i++) {
            if (musicListBeans.get(i).getSongListId() == songListId) {
                return musicListBeans.get(i);
            }
        }
        return null;
    }

    @Override
    public List<MusicListBean> toMusicList(DataBean bean) {
        List<DataListBean> groupBeans = bean.getDataList();
        List<MusicListBean> musicListBeans = new ArrayList<>();
        for (int index = 0; index < groupBeans.size(); index++) {
            List<SongInfo> songInfos = new ArrayList<>();
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(groupBeans.get(index).getId() + "");
            songInfo.setSongUrl(groupBeans.get(index).getResourcePath());
            songInfo.setSongCover(groupBeans.get(index).getPhotoPath());
            songInfo.setSongName(groupBeans.get(index).getName());
            if (!StringUtils.isEmpty(groupBeans.get(index).getFileLength())) {
                songInfo.setDuration(Long.parseLong(groupBeans.get(index).getFileLength()));
            }
            songInfo.setArtist("");
            songInfo.setObjectValue(new ArrayList<>());
            HashMap<String, String> sourceInfo = new HashMap<>();
            sourceInfo.put("specialAlbumId", String.valueOf(bean.getSpecialAlbumId()));//专辑id
            songInfo.setHeadData(sourceInfo);
            songInfos.add(songInfo);
            MusicListBean musicListBean = new MusicListBean();
            musicListBean.setSongListName(groupBeans.get(index).getName());
            musicListBean.setSongListId(groupBeans.get(index).getId());
            musicListBean.setSongListCover(groupBeans.get(index).getPhotoPath());
            musicListBean.setSongInfos(songInfos);

            musicListBean.setType(2);
            musicListBeans.add(musicListBean);
        }
        return musicListBeans;
    }

    @Override
    public int getPreviousId(int songListId) {
        try {
            List<MusicListBean> musicListBeans = AllMusicLiveData.getInstance().getValue();
            if (StringUtils.isEmpty(musicListBeans)) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "暂无网络");
                } else {
                    ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "播放列表获取中");
                }
                return -1;
            }
            // Starts at the last index so that a match at index 0, or no match at all, wraps to
            // the end.
            int preIndex = musicListBeans.size() - 1;
            // The loop does not stop at the first match, so with duplicate ids the last one
            // decides.
            for (int i = 0; i < musicListBeans.size(); i++) {
                if (musicListBeans.get(i).getSongListId() == songListId) {
                    if (i > 0) {
                        preIndex = i - 1;
                    }
                }
            }
            return musicListBeans.get(preIndex).getSongListId();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return songListId;
    }

    @Override
    public int getNextId(int songListId) {
        try {
            List<MusicListBean> musicListBeans = AllMusicLiveData.getInstance().getValue();
            if (StringUtils.isEmpty(musicListBeans)) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "暂无网络");
                } else {
                    ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "播放列表获取中");
                }
                return -1;
            }
            // Starts at 0 so that a match at the last index, or no match, wraps to the first list.
            int nextIndex = 0;
            for (int i = 0; i < musicListBeans.size(); i++) {
                if (musicListBeans.get(i).getSongListId() == songListId) {
                    if (i < musicListBeans.size() - 1) {
                        nextIndex = i + 1;
                    }
                }
            }
            return musicListBeans.get(nextIndex).getSongListId();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return songListId;
    }
}
