/*
 * Forwards the login reply from LoginModelImpl.login, success or error, unchanged to the caller's
 * callback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class LoginForwardCallback extends HttpCallback<Object> {
    /**
     * Raw type, so the Object result passes on without a generic check.
     */
    final HttpCallback callback;
    final LoginModelImpl owner;

    LoginForwardCallback(LoginModelImpl impl, HttpCallback httpCallback) {
        owner = impl;
        callback = httpCallback;
    }

    @Override
    public void onSuccess(Object obj) {
        callback.onSuccess(obj);
    }

    @Override
    public void onError(int code, String error) {
        callback.onError(code, error);
    }
}
