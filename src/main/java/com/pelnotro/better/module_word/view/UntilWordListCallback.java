/*
 * Forwards the unit word list response for the englishWordUntilList request to the caller's
 * callback: each success list, and each error code and message, passes through unchanged.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class UntilWordListCallback extends HttpCallback<List<DataListBean>> {
    final WordRepository model;
    /**
     * This is a raw type, so the list reaches it unchecked. If it is null, both methods throw.
     */
    final HttpCallback callback;

    UntilWordListCallback(WordRepository model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String errMessage) {
        callback.onError(code, errMessage);
    }
}
