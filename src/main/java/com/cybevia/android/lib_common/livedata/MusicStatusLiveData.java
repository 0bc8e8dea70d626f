package com.cybevia.android.lib_common.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * 全局音乐播放状态（整型状态码），供各播放服务观察
 */
public class MusicStatusLiveData extends MutableLiveData<Integer> {
    private static final MusicStatusLiveData INSTANCE = new MusicStatusLiveData();

    public static MusicStatusLiveData getInstance() {
        return INSTANCE;
    }

    /** Sends the current status to the observers again. */
    public void notifyStatus() {
        setValue(getValue());
    }

    public void clearValue() {
        setValue(null);
    }
}
