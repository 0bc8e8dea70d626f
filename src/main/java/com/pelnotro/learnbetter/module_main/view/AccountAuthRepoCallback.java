package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Passes the account auth response through unchanged to the presenter callback.
 */
class AccountAuthRepoCallback extends HttpCallback<Object> {
    final
    HttpCallback delegate;
    final SplashRemoteDataSource repository;

    AccountAuthRepoCallback(SplashRemoteDataSource repository, HttpCallback delegate) {
        super();
        this.repository = repository;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object data) {
        delegate.onSuccess(data);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        delegate.onError(errorCode, errorMsg);
    }
}
