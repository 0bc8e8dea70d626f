/*
 * Relays the outcome of ResetPasswordRemoteModel.resetPassword unchanged to the callback it was
 * given. The untyped success result or the error code and message pass straight through; the model
 * reference is only held.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ResetPasswordForwardCallback extends HttpCallback<Object> {
    final ResetPasswordRemoteModel model;
    final HttpCallback callback;

    ResetPasswordForwardCallback(ResetPasswordRemoteModel resetPasswordRemoteModel, HttpCallback httpCallback) {
        this.model = resetPasswordRemoteModel;
        this.callback = httpCallback;
    }

    public void onSuccess(Object result) {
        this.callback.onSuccess(result);
    }

    public void onError(int errCode, String errorMsg) {
        this.callback.onError(errCode, errorMsg);
    }
}
