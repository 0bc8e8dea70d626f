/*
 * Relays the outcome of a DataBean HTTP request, unchanged, to a caller's HttpCallback. This lets
 * SentenceEvaluator pass its callers' callbacks to the network layer.
 */
package com.pelnotro.better.module_word.readaloud.engine;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class DataBeanCallbackForwarder extends HttpCallback<DataBean> {
    final SentenceEvaluator owner;
    /**
     * Raw-typed, so any HttpCallback is accepted, and its onSuccess receives the DataBean as is.
     */
    final HttpCallback listener;

    DataBeanCallbackForwarder(SentenceEvaluator owner, HttpCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(DataBean data) {
        listener.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        listener.onError(code, msg);
    }
}
