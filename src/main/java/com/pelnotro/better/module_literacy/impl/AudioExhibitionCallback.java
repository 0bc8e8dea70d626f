/*
 * Passes the word exhibition reply from AudioPlayerPresenter's request straight to the caller's
 * HttpCallback: the same list on success, the same code and message on error, with nothing parsed
 * or filtered.
 */
package com.pelnotro.better.module_literacy.impl;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class AudioExhibitionCallback extends HttpCallback<List<DataListBean>> {

    final AudioPlayerPresenter presenter;

    final HttpCallback callback;

    AudioExhibitionCallback(AudioPlayerPresenter presenter, HttpCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> o) {
        callback.onSuccess(o);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
