/*
 * Wraps an HttpCallback for the account check and passes each success or error on to it unchanged;
 * the model it is built with is only kept in a field.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * 账户验证
 */
class AccountAuthCallback extends HttpCallback<Object> {
    final ReleasableBase model;
    final HttpCallback<Object> callback;

    AccountAuthCallback(ReleasableBase model, HttpCallback<Object> callback) {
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
