/*
 * A single, lazily created LiveData that holds the current MusicListBean.
 */
package com.music.datalives;

import androidx.lifecycle.MutableLiveData;

import com.music.bean.MusicListBean;

public class MusicInfoLiveData extends MutableLiveData<MusicListBean> {

    private static class InstanceHolder {
        private static final MusicInfoLiveData INSTANCE = new MusicInfoLiveData();
    }

    public static MusicInfoLiveData getInstance() {
        return MusicInfoLiveData.InstanceHolder.INSTANCE;
    }

    /**
     * setValue(null) runs only while a value is held, so observers are not notified again when it
     * is already null; like any setValue call, it must run on the main thread.
     */
    public void clearValue() {
        if (getValue() != null) {
            setValue(null);
        }
    }
}
