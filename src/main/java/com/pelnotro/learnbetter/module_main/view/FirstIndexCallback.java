/*
 * Passes the first-index request's success or error on unchanged to the callback it wraps; the
 * LoginModelImpl given to it is only stored.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * 首次索引
 */
 class FirstIndexCallback extends HttpCallback<Object> {
    final LoginModelImpl model;
    final HttpCallback<Object> callback;

    FirstIndexCallback(LoginModelImpl model, HttpCallback<Object> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String error) {
        callback.onError(code, error);
    }
}
