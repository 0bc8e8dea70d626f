/*
 * Forwards the reply to BehaviorPresenter's addBehavior request to the caller's HttpCallback
 * unchanged: the success object, or the error code with its message.
 */
package com.pelnotro.better.module_literacy.impl;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class BehaviorCallback extends HttpCallback<Object> {

    final BehaviorPresenter presenter;

    final HttpCallback callback;

    BehaviorCallback(BehaviorPresenter presenter, HttpCallback callback) {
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
