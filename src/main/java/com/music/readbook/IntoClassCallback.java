/*
 * Handles the lesson-entry reply that ReadBookService.loadSongList requests. On success,
 * PlaylistConverter.toMusicBean turns the reply into the current chapter bean, with its songs and
 * saved progress, and posts it to MusicInfoLiveData. On error the message is shown, and loading is
 * hidden either way.
 */
package com.music.readbook;

import com.music.datalives.MusicInfoLiveData;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class IntoClassCallback extends HttpCallback<DataBean> {
   final ReadBookService service;
   final BaseActivity activity;

    IntoClassCallback(ReadBookService service, BaseActivity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataBean data) {
        activity.hideLoading();
        MusicInfoLiveData.getInstance().postValue(PlaylistConverter.getInstance(activity).toMusicBean(data));
    }

    @Override
    public void onError(int code, String error) {
        activity.showMessage(code, error);
        activity.hideLoading();
    }
}
