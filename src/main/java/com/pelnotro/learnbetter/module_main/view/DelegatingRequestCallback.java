/*
 * Wraps a raw HttpCallback as an HttpCallback<Object> and passes each success result, and each
 * error code with its message, straight to it, unchanged.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class DelegatingRequestCallback extends HttpCallback<Object> {
    /**
     * A raw type, so results reach it without any generic type check.
     */
    final HttpCallback callback;
    final SplashRemoteDataSource owner;

    DelegatingRequestCallback(SplashRemoteDataSource splashRemoteDataSource, HttpCallback httpCallback) {
        this.owner = splashRemoteDataSource;
        this.callback = httpCallback;
    }

    @Override // com.cybevia.android.lib_common.network.callback.HttpCallback
    public void onSuccess(Object obj) {
        this.callback.onSuccess(obj);
    }

    @Override // com.cybevia.android.lib_common.network.callback.HttpCallback
    public void onError(int code, String error) {
        this.callback.onError(code, error);
    }
}
