/*
 * Handles the chapter-list reply that ReadBookService.loadSongList requests. On success,
 * PlaylistConverter.toMusicList flattens the reply into one MusicListBean per chapter and posts
 * the list to AllMusicLiveData, which later drives next, previous and playById lookups. Both
 * outcomes hide the activity's loading indicator.
 */
package com.music.readbook;

import com.music.datalives.AllMusicLiveData;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterListCallback extends HttpCallback<DataBean> {
   final ReadBookService service;
   final BaseActivity activity;

    ChapterListCallback(ReadBookService service, BaseActivity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void onSuccess(DataBean data) {
        activity.hideLoading();
        AllMusicLiveData.getInstance().postValue(PlaylistConverter.getInstance(activity).toMusicList(data));
    }

    @Override
    public void onError(int code, String error) {
        activity.showMessage(code, error);
        activity.hideLoading();
    }
}
