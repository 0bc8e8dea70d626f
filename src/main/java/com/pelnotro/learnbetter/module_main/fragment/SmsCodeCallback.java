/*
 * Passes the getSmsCode reply, a DataBean on success, straight through to the caller's
 * HttpCallback, forwarding error code and message unchanged, and keeps the UserApiImpl that built
 * it.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * 发送验证码请求回调类
 */
class SmsCodeCallback extends HttpCallback<DataBean> {
    final UserApiImpl userApi;
    final HttpCallback callback;

    SmsCodeCallback(UserApiImpl userApi, HttpCallback callback) {
        this.userApi = userApi;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        callback.onError(errCode, errMsg);
    }
}
