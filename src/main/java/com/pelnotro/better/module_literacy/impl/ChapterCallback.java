/*
 * Hands the DataBean from BehaviorPresenter's chapter-word request to the caller's HttpCallback as
 * it is, and on failure passes on the same error code and message.
 */
package com.pelnotro.better.module_literacy.impl;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterCallback extends HttpCallback<DataBean> {

    final BehaviorPresenter presenter;

    final HttpCallback callback;

    ChapterCallback(BehaviorPresenter presenter, HttpCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean o) {
        callback.onSuccess(o);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
