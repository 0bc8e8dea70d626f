/*
 * Relays the outcome of UserInfoRemoteModel.modifyUserInfo unchanged to the caller's callback. The
 * result or the error code and message pass straight through; the model reference is only held.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class UserInfoModelCallback extends HttpCallback<Object> {
    final UserInfoRemoteModel model;
    final HttpCallback callback;

    UserInfoModelCallback(UserInfoRemoteModel userInfoRemoteModel, HttpCallback httpCallback) {
        this.model = userInfoRemoteModel;
        this.callback = httpCallback;
    }

    public void onSuccess(Object result) {
        this.callback.onSuccess(result);
    }

    public void onError(int errCode, String errorMsg) {
        this.callback.onError(errCode, errorMsg);
    }
}
