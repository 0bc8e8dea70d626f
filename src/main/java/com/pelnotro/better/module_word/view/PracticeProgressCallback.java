/*
 * Wraps a caller's HttpCallback for the practice-progress request and forwards each success
 * result, and each error code and message, to it unchanged.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PracticeProgressCallback extends HttpCallback<DataBean> {
    final WordRepository model;
    /**
     * This is a raw type, so the DataBean reaches it without a generic check. It must be non-null
     * or both methods throw.
     */
    final HttpCallback callback;

    PracticeProgressCallback(WordRepository model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int code, String errMessage) {
        callback.onError(code, errMessage);
    }
}
