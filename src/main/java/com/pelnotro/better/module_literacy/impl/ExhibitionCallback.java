/*
 * Relays ReadAloudPresenter's exhibition list reply to the caller's HttpCallback: the list arrives
 * unchanged on success, and on error the caller receives the identical code and message.
 */
package com.pelnotro.better.module_literacy.impl;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class ExhibitionCallback extends HttpCallback<List<DataListBean>> {

    final ReadAloudPresenter presenter;

    final HttpCallback callback;

    ExhibitionCallback(ReadAloudPresenter presenter, HttpCallback callback) {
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
