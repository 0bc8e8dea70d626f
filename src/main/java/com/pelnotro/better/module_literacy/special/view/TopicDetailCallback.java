/*
 * Relays each result of a SpecialTopicModel2 request to the caller's callback. The success data,
 * or the error code and message, pass straight through unchanged.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class TopicDetailCallback extends HttpCallback<DataBean> {

    final SpecialTopicModel2 model;
    /**
     * Raw HttpCallback type, so onSuccess takes the DataBean without a generic check.
     */
    final HttpCallback        callback;

    TopicDetailCallback(SpecialTopicModel2 model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }
}
