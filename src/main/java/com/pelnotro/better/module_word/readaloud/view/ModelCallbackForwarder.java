/*
 * Passes the result of the chapter-list request that ReadAloudModelImpl starts on to the callback
 * it was built with, unchanged. A success hands over the same DataBean, and an error hands over
 * the same code and message.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ModelCallbackForwarder extends HttpCallback<DataBean> {

    final ReadAloudModelImpl model;
    final HttpCallback callback;

    ModelCallbackForwarder(ReadAloudModelImpl model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
