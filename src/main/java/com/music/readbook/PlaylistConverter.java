/*
 * Converts server DataBean replies into the player's MusicListBean and SongInfo models, and moves
 * between chapters by songListId. toMusicBean builds the single chapter being listened to, and
 * toMusicList builds one bean per chapter for the whole book. getNextId and getPreviousId walk the
 * book list held in AllMusicLiveData and wrap around at either end. getCurrentIndex asks the
 * StarrySky player where the playing song sits. One shared instance serves all callers, and every
 * getInstance call overwrites the static context with the caller's.
 */
package com.music.readbook;

import android.content.Context;

import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.music.PlaylistNavigator;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.cybevia.android.lib_common.app.ActivityStack;
import com.cybevia.android.lib_common.bean.ChapterDubListBean;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlaylistConverter implements PlaylistNavigator {
    private static PlaylistConverter instance = new PlaylistConverter();

    private static Context context;

    /**
     * Always returns the same instance; the argument only replaces the stored static context.
     */
    public static PlaylistConverter getInstance(Context ctx) {
        context = ctx;
        return instance;
    }

    /**
     * 进入听课页面的总数据-listenClass[进入听课获取播放列表信息]
     *
     * @param data
     */
    @Override
    public MusicListBean toMusicBean(DataBean data) {
        List<DataListBean> dataList = data.getDataList();
        MusicListBean musicListBean = new MusicListBean();
        List<SongInfo> songInfos = new ArrayList<>();
        // Each item becomes one SongInfo: the video id becomes the song id and the solo URL is
        // what gets played. fileLength must be a decimal number string, or Long.parseLong throws.
        // The dub part list travels along as the object value.
        for (DataListBean item : dataList) {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId("" + item.getChapterVideoId());
            songInfo.setSongUrl(item.getSolo());
            songInfo.setSongCover(item.getCoverImg());
            songInfo.setSongName(item.getChapterVideoName());
            songInfo.setDuration(Long.parseLong(item.getFileLength()));
            songInfo.setArtist(item.getUnitName());
            songInfo.setObjectValue(item.getDubPartList());
            // The chapter id is kept in the head data under "chapterId" because clearPlayer reads
            // it back from there when it saves progress.
            HashMap<String, String> map = new HashMap<>();
            map.put("chapterId", String.valueOf(item.getChapterId()));
            songInfo.setHeadData(map);
            songInfos.add(songInfo);
        }
        // Chapter name and id come from the first item, so the list needs at least one entry; the
        // record flag, progress seconds and record video id come from the reply itself.
        musicListBean.setSongListName(dataList.get(0).getChapterName());
        musicListBean.setType(1);
        musicListBean.setSongInfos(songInfos);
        musicListBean.setSongListId(dataList.get(0).getChapterId());
        musicListBean.setHasRecord(data.getHasRecord() );
        musicListBean.setSeconds(data.getProgressSeconds());
        musicListBean.setRecordId(data.getChapterVideoId());
        return musicListBean;

    }

    /**
     * 获取章节列表数据
     */
    @Override
    public List<MusicListBean> toMusicList(DataBean data) {
        List<DataListBean> list = data.getDataList();
        List<MusicListBean> musicListBeanList = new ArrayList<>();
        // Two levels are flattened: each unit (book) holds chapters, and every chapter becomes its
        // own bean tagged with the unit's id and name. A reply with 2 units of 3 chapters each
        // yields 6 beans.
        for (DataListBean date : list) {
            List<ChapterListBean> simpleList = date.getChapterList();
            for (int i = 0; i < simpleList.size(); i++) {
                MusicListBean musicListBean = new MusicListBean();
                musicListBean.setListId(date.getUnitId());//书籍id
                musicListBean.setListName(date.getUnitName());//书籍名称
                musicListBean.setType(1);
                musicListBean.setSongListCover(simpleList.get(i).getChapterCoverImg());
                musicListBean.setSongListId(simpleList.get(i).getChapterId());
                musicListBean.setSongListCover(simpleList.get(i).getChapterCoverImg());
                musicListBean.setSongListName(simpleList.get(i).getChapterName());
                List<ChapterDubListBean> chapterDubList = simpleList.get(i).getChapterDubList();//音频所在的集合
                List<SongInfo> songInfos = new ArrayList<>();
                // Songs are built exactly as in toMusicBean, including the "chapterId" head data,
                // so both paths hand the player the same shape.
                for (ChapterDubListBean item : chapterDubList) {
                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongId("" + item.getChapterVideoId());
                    songInfo.setSongUrl(item.getSolo());
                    songInfo.setSongCover(item.getCoverImg());
                    songInfo.setSongName(item.getChapterVideoName());
                    songInfo.setDuration(Long.parseLong(item.getFileLength()));
                    songInfo.setArtist(item.getUnitName());
                    songInfo.setObjectValue(item.getDubPartList());
                    HashMap<String, String> headData = new HashMap<>();
                    headData.put("chapterId", String.valueOf(item.getChapterId()));
                    songInfo.setHeadData(headData);
                    songInfos.add(songInfo);
                }
                musicListBean.setSongInfos(songInfos);
                musicListBeanList.add(musicListBean);
            }
        }
        return musicListBeanList;
    }

    /**
     * 遍历获取当前正在播放的index索引
     */
    @Override
    public int getCurrentIndex() {
        // Ids are compared as strings against the player's current list; if the playing id is not
        // found, the result stays 0, the same as for the first song.
        String currentSongId = StarrySky.with().getNowPlayingSongId();
        List<SongInfo> songInfos = StarrySky.with().getPlayList();
        int index = 0;
        for (int i = 0; i < songInfos.size(); i++) {
            if (currentSongId.equals(songInfos.get(i).getSongId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 遍历获取下一集的id
     *
     * @param currentId
     */
    @Override
    public int getNextId(int currentId) {
        int index;
        try {
            // When StringUtils.isEmpty reports the book list empty, a toast says either that there
            // is no network or that the list is still loading, and -1 is returned, which matches
            // no chapter.
            List<MusicListBean> musicList = AllMusicLiveData.getInstance().getValue();
            if (StringUtils.isEmpty(musicList)) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "暂无网络");
                } else {
                    ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "播放列表获取中");
                }
                return -1;
            }
            /*循环遍历将当前id的下一个返回，如果是最后一个或找不到，就返回第一个*/
            index = 0;
            // The loop does not break, so if an id occurs twice the later match wins. With ids [5,
            // 8, 9], current 8 gives index 2 and returns 9, while current 9, or an id not in the
            // list, leaves index 0 and returns 5.
            for (int i = 0; i < musicList.size(); i++) {
                if (musicList.get(i).getSongListId() == currentId) {
                    if (i < musicList.size() - 1) {
                        index = i + 1;
                    }
                }
            }
            currentId = musicList.get(index).getSongListId();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return currentId;
    }

    /**
     * 获取过程中，找到的首先展示的MusicListBean对象
     *
     * @param musicList
     * @param songListId
     */
    @Override
    public MusicListBean findBySongListId(List<MusicListBean> musicList, int songListId) {
        // Returns the first bean whose songListId matches; a null list or no match gives null.
        if (musicList != null) {
            for (int i = 0; i < musicList.size(); i++) {
                if (musicList.get(i).getSongListId() == songListId) {
                    return musicList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 获取上一条数据的id
     *
     * @param currentId
     */
    @Override
    public int getPreviousId(int currentId) {
        int index;
        try {
            List<MusicListBean> musicList = AllMusicLiveData.getInstance().getValue();
            if (StringUtils.isEmpty(musicList)) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "暂无网络");
                } else {
                    ToastUtils.showShort(ActivityStack.getInstance().getTopActivity(), "播放列表获取中");
                }
                return -1;
            }
            /*循环遍历将当前id的上一个返回，如果是第一个，就返回最后一个防止崩溃*/
            index = musicList.size() - 1;
            // The index starts at the last position so that the first chapter wraps to the last.
            // With ids [5, 8, 9], current 9 gives 8, while current 5 or an unknown id gives 9. An
            // empty list returns -1 and a failure returns the incoming id, as in getNextId.
            for (int i = 0; i < musicList.size(); i++) {
                if (musicList.get(i).getSongListId() == currentId) {
                    if (i > 0) {
                        index = i - 1;
                    }
                }
            }
            currentId = musicList.get(index).getSongListId();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return currentId;
    }
}
