/*
 * Passes the checkRegister reply through to the caller's HttpCallback unchanged, both success data
 * and error code and message, and keeps the UserApiImpl that built it.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * 用户是否注册请求回调类
 */
class RegisterCheckCallback extends HttpCallback<Object> {
    final UserApiImpl userApi;
    final HttpCallback callback;

    RegisterCheckCallback(UserApiImpl userApi, HttpCallback callback) {
        this.userApi = userApi;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        callback.onError(errCode, errMsg);
    }
}
