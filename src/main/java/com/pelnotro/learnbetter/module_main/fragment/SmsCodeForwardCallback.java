/*
 * Relays the outcome of ResetPasswordRemoteModel.requestSmsCode unchanged to the caller's
 * callback. It passes the DataBean on success or the error code and message on failure; the model
 * reference is only held.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 *
 * 短信验证码的转发回调
 *
 */

class SmsCodeForwardCallback extends HttpCallback<DataBean> {
    final ResetPasswordRemoteModel model;
    final HttpCallback callback;

    SmsCodeForwardCallback(ResetPasswordRemoteModel resetPasswordRemoteModel, HttpCallback httpCallback) {
        this.model = resetPasswordRemoteModel;
        this.callback = httpCallback;
    }

    public void onSuccess(DataBean result) {
        this.callback.onSuccess(result);
    }

    public void onError(int errCode, String errorMsg) {
        this.callback.onError(errCode, errorMsg);
    }
}
