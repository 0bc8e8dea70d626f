/*
 * Passes the checkAccountAuth reply through to the caller's HttpCallback unchanged, success data
 * and error code and message alike, and keeps the UserApiImpl that built it.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * 检查账号权限请求回调类
 */
class CheckAccountAuthCallback extends HttpCallback<Object> {
    final UserApiImpl userApi;
    final HttpCallback callback;

    CheckAccountAuthCallback(UserApiImpl userApi, HttpCallback callback) {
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
