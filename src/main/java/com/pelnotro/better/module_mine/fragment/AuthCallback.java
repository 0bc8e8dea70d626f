/*
 * Passes the HTTP result of the auth request straight to the caller's callback. Success data and
 * the error code with its message are forwarded unchanged.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class AuthCallback extends HttpCallback<DataBean> {
    private final AuthRepository repository;
    private final HttpCallback<DataBean> callback;

    AuthCallback(AuthRepository repository, HttpCallback<DataBean> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int errCode, String msg) {
        callback.onError(errCode, msg);
    }
}
