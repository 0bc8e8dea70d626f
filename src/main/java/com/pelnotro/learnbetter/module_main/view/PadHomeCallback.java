/*
 * Passes the pad-home response, typed as DataBean, on unchanged to the callback it wraps, for both
 * success and error; the LoginModelImpl is only stored.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * PAD
 */
class PadHomeCallback extends HttpCallback<DataBean> {
    final LoginModelImpl model;
    final HttpCallback<DataBean> callback;

    PadHomeCallback(LoginModelImpl model, HttpCallback<DataBean> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String error) {
        callback.onError(code, error);
    }
}
