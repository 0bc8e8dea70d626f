/*
 * A single LiveData of all song lists, created lazily by the holder idiom; the read-book dialog
 * observes it to rebuild its sections.
 */
package com.music.datalives;

import androidx.lifecycle.MutableLiveData;

import com.music.bean.MusicListBean;

import java.util.List;

public class AllMusicLiveData extends MutableLiveData<List<MusicListBean>> {

    private static class InstanceHolder {
        private static final AllMusicLiveData INSTANCE = new AllMusicLiveData();
    }

    public static AllMusicLiveData getInstance() {
        return AllMusicLiveData.InstanceHolder.INSTANCE;
    }

    /**
     * Empties the held list in place without calling setValue, so observers are not notified.
     */
    public void clearSongs() {
        if (getValue() != null) {
            getValue().clear();
        }
    }
}
