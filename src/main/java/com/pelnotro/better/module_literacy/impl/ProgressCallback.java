/*
 * Forwards ProgressPresenter's word progress reply to the caller's HttpCallback, passing the
 * success object, or the error code and message, through unchanged.
 */
package com.pelnotro.better.module_literacy.impl;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ProgressCallback extends HttpCallback<Object> {

    final ProgressPresenter presenter;

    final HttpCallback callback;

    ProgressCallback(ProgressPresenter presenter, HttpCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        callback.onSuccess(o);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
